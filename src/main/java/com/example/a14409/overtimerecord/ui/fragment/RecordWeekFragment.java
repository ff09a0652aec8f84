/*
 * Shows an overtime summary for one month, week or year, picked by the "type" argument, around the
 * "startTime" argument. onViewCreated snaps startTime and endTime to the range bounds in
 * computeDateRange. loadRecords then fetches records, and showRecords fills the totals, the streak
 * and up to seven rows. Next, updateMessage and updateStats run, and updateStats hands its values
 * to refreshInfoText. The arrow buttons shift the range and reload. Save copies the on-screen text
 * into a separate share card and renders it to a gallery image once storage permission is held.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.RecordListActivity;
import com.example.a14409.overtimerecord.ui.activity.ShareActivity;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.ExportImage;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.ImageUtils;
import com.jalbedor.world.overtimerecord.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import static androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the storage request made in
 * saveImageWithPermission comes back to onPermissionsGranted or onPermissionsDenied.
 */
public class RecordWeekFragment extends Fragment implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.max_day)
    TextView max_day;
    @BindView(R.id.weekly_date_pre)
    TextView weekly_date_pre;
    @BindView(R.id.weekly_hours)
    TextView weekly_hours;
    @BindView(R.id.weekly_days)
    TextView weekly_days;
    @BindView(R.id.weekly_hours_average)
    TextView weekly_hours_average;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.weekly_msg)
    TextView weekly_msg;
    @BindView(R.id.weekly_views)
    ViewGroup weekly_views;
    @BindView(R.id.weekly_list_more)
    View weekly_list_more;
    @BindView(R.id.pic)
    View pic;
    @BindView(R.id.weekly_date_right)
    View weekly_date_right;
    @BindView(R.id.weekly_date_left)
    View weekly_date_left;
    /**
     * The card saveShareImage turns into a bitmap; the *_share text views inside it are filled
     * from their on-screen twins just before rendering.
     */
    @BindView(R.id.view_pic_share)
    CardView view_pic_share;
    @BindView(R.id.max_day_share)
    TextView max_day_share;
    @BindView(R.id.weekly_date_pre_share)
    TextView weekly_date_pre_share;
    @BindView(R.id.weekly_hours_share)
    TextView weekly_hours_share;
    @BindView(R.id.weekly_days_share)
    TextView weekly_days_share;
    @BindView(R.id.weekly_hours_average_share)
    TextView weekly_hours_average_share;

    @BindView(R.id.info_share)
    TextView info_share;
    @BindView(R.id.weekly_msg_share)
    TextView weekly_msg_share;
    @BindView(R.id.rl_save_share)
    RelativeLayout rl_save_share;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.iv_hide)
    ImageView iv_hide;
    /**
     * The last HTML built by refreshInfoText, reused by save and share so they match the screen;
     * it is null until the first refresh, and save turns null into an empty string.
     */
    private String shareInfoHtml;

    /**
     * Epoch milliseconds; after computeDateRange, startTime is the first millisecond of the range
     * and endTime the last one, inclusive.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 0 is month, 1 is week and 2 is year; it selects the bounds in computeDateRange, the labels
     * and the stat thresholds.
     */
    private int dateType = 0;

    /**
     * Stored by updateStats so that refreshInfoText can rebuild the text when the hide toggle
     * changes, without reloading records.
     */
    private int dayCount;
    private float overtimeHours;
    private String rangeLabel;
    private int userPercent;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound view is touched; until then, and again after unbind, max_day
        // is null.
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to now; a missing type falls back to 0, the month view.
            startTime = bundle.getLong("startTime", System.currentTimeMillis());
            dateType = bundle.getInt("type", 0);
        } else {
            startTime = System.currentTimeMillis();
        }

        // The bounds must be fixed first, because loadRecords queries with startTime and endTime.
        computeDateRange();
        loadRecords();
    }

    /**
     * overtimePayTotal is the sum built in showRecords; overtimePayText is its string form, which
     * refreshInfoText parses back with Float.valueOf, and it is "0.0" for an empty range.
     */
    private float overtimePayTotal;
    private String overtimePayText;

    /**
     * Reads WORK records for the range from the local database only. More than seven opens
     * RecordListActivity on the same range instead of rendering an image. Otherwise each record is
     * stamped as WORK before ExportImage renders the list and the download event is reported.
     */
    private void exportRecords() {

        Constents.RecordType type = Constents.RecordType.WORK;

        List<Overtime> overtimes = DBUtils.selectType(type.name(), startTime, endTime);

        if (overtimes.size() > 7) {
            Intent intent = new Intent(getContext(), RecordListActivity.class);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("type", type);
            startActivityChecked(this, intent);
            return;
        }
        for(Overtime overtime : overtimes){
            overtime.setType(Constents.RecordType.WORK.name());
        }

        ExportImage.outOvertime(overtimes, startTime, endTime);
        ApiUtils.report("weekreport_download");

    }

    private void onExportClick(View v) {
        exportRecords();
    }

    /**
     * Asks the server first; on an error, or when the server returns null or no items, it queries
     * the local database for WORK records in the same range, so showRecords always gets a non-null
     * list.
     */
    private void loadRecords() {
        ServerApi.getOvertimeList("", startTime, endTime, new ServerApi.ApiCallback() {
            @Override
            public void onError(String errorMsg) {
                List<Overtime> dbList = DBUtils.selectType(Constents.RecordType.WORK.name(), startTime, endTime);

                showRecords(dbList);
            }

            @Override
            public void onSucces(Object data) {
                // Unchecked cast: the callback's data is taken to be a List<Overtime>.
                List<Overtime> overtimes = (List<Overtime>) data;
                if (overtimes != null && overtimes.size() > 0) {
                    showRecords(overtimes);
                } else {
                    List<Overtime> dbList = DBUtils.selectType(Constents.RecordType.WORK.name(), startTime, endTime);
                    showRecords(dbList);
                }
            }
        });

    }

    /**
     * The share card is a separate layout, so each on-screen value is copied into it before
     * rendering. Without the permission it asks with request code 101, and a grant re-enters this
     * method through onPermissionsGranted.
     */
    private void saveImageWithPermission() {

        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            max_day_share.setText(max_day.getText());
            weekly_date_pre_share.setText(weekly_date_pre.getText());
            weekly_hours_share.setText(weekly_hours.getText());
            weekly_hours_average_share.setText(weekly_hours_average.getText());
            weekly_days_share.setText(weekly_days.getText());
            info_share.setText(HtmlCompat.fromHtml(shareInfoHtml == null ? "" : shareInfoHtml, FROM_HTML_MODE_LEGACY));
            weekly_msg_share.setText(weekly_msg.getText());
            saveShareImage();
        } else {
            List<String> per = new ArrayList<>();
            per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            EasyPermissions.requestPermissions(this,
                    "Permission to save file is required", 101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    private void saveShareImage() {

        // Returns early when the fragment is detached, since both the cache directory and the
        // context come from the activity.
        if (getActivity() == null) {
            return;
        }
        Bitmap bitmap = ImageUtils.view2Bitmap(view_pic_share, 0);
        bitmap = ImageUtils.bitmapRadius(bitmap, 5, SizeUtils.dp2px(5), true);
        // The millisecond timestamp in the name gives each save its own file in the external cache
        // directory.
        File file = new File(getActivity().getExternalCacheDir(), "save_temp" + System.currentTimeMillis() + ".PNG");
        ImageUtils.saveImageToGallery(getContext(), bitmap, file);
        com.xuexiang.xui.widget.b.b_2.d(getActivity(), "Saved successfully, please check the gallery").show();
    }

    /**
     * 展示记录
     *
     * @param overtimes
     */
    private void showRecords(List<Overtime> overtimes) {
        // A null view means the views are unbound, for example after onDestroyView when the server
        // callback arrives late, so the result is dropped.
        if (max_day == null) {
            return;
        }
        // endTime is inclusive, so a week spans 7*86400000-1 ms; integer division gives 6, and
        // adding 1 gives 7 days.
        long days = (endTime - startTime) / 1000 / 60 / 60 / 24 + 1;
        // Record count over days in the range, e.g. 3 records in a week reads "3/7".
        max_day.setText(overtimes.size() + "/" + days);


        /**
         * dateType
         * 0 month
         * 1 week
         * 2 year
         */
        if (dateType == 0) {
            weekly_date_pre.setText(DateUtils.l2s(startTime, "yyyy年MM月"));
        } else {
            String startString = DateUtils.l2s(startTime, "MM月dd日");
            String endString = DateUtils.l2s(endTime, "MM月dd日");
            weekly_date_pre.setText(startString + "-" + endString);
        }


        // Runs again on every navigation, so the old rows and the "more" link are cleared first.
        weekly_views.removeAllViews();
        weekly_list_more.setVisibility(View.GONE);
        long time = 0;
        // The empty path zeroes the totals, shows the empty layout and still runs the message and
        // stats updates so the info text reflects zero; no export button is added.
        if (overtimes.size() == 0) {
            weekly_hours.setText("0");
            weekly_hours_average.setText("0");
            weekly_days.setText("0");

            View emptyView = View.inflate(getContext(), R.layout.empty_view, null);
            weekly_views.addView(emptyView);
            overtimePayTotal = 0;
            overtimePayText = "0.0";
            updateStats(overtimes, time);
            updateMessage(time);
            return;
        }


        List<Long> longs = new ArrayList<>();

        for (Overtime overtime : overtimes) {
            // Accumulates total minutes, e.g. 2 h 30 min adds 150.
            time += overtime.hour * 60 + overtime.minute;
            longs.add(new Date(Long.parseLong(overtime.getDate())).getTime());
        }
        // 150 minutes shows as "2.50". The average divides the long minutes by the record count
        // first, so 301 minutes over 2 records becomes 150, then "2.50".
        weekly_hours.setText(String.format("%.02f", (time) / (60f)));
        weekly_hours_average.setText(String.format("%.02f", (time) / overtimes.size() / 60f));

        // longest run of consecutive days
        int day = 1, max = 1;

        for (int i = 1; i < overtimes.size(); i++) {
            if ((DateUtils.l2s(new Date(Long.parseLong(overtimes.get(i).date)).getTime() - 86400000, "yyyy-MM-dd"))
                    .equals(DateUtils.l2s(new Date(Long.parseLong(overtimes.get(i - 1).date)).getTime(), "yyyy-MM-dd"))) {
                day++;
            } else {
                max = day > max ? day : max;
                day = 1;
            }
        }
        // The last run is never folded into max inside the loop, so it is compared once more here.
        weekly_days.setText(String.format("%d", day > max ? day : max));

        List<Overtime> showOvertimes = new ArrayList<>();
        // showOvertimes only serves as the row limit through its size: seven when there are more,
        // with the "more" link shown, otherwise the full count.
        if (overtimes.size() > 7) {
            weekly_list_more.setVisibility(View.VISIBLE);
            showOvertimes = overtimes.subList(0, 7);
        } else {
            if(overtimes != null && overtimes.size() > 0){
                for(Overtime overtime : overtimes){
                    showOvertimes.add(overtime);
                }
            }
        }

        // Reset because this method runs again on each range change.
        overtimePayTotal = 0.0f;

        for (int i = 0; i < overtimes.size(); i++) {
            Overtime overtime = overtimes.get(i);

            // Records whose type is not WORK, ALL or EMPTY get no row and add nothing to the pay
            // total.
            if(!((Constents.RecordType.fromName(overtime.type) == Constents.RecordType.WORK) || (Constents.RecordType.fromName(overtime.type) == Constents.RecordType.ALL) || (Constents.RecordType.fromName(overtime.type) == Constents.RecordType.EMPTY))){
                continue;
            }
            View view = View.inflate(getContext(), R.layout.item_weekly, null);
            TextView weeklyDate = view.findViewById(R.id.weekly_date);
            weeklyDate.setText(DateUtils.l2s(Long.parseLong(overtime.date), "MM/dd") + DateUtils.weekStr(Long.parseLong(overtime.date)));
            if (!TextUtils.isEmpty(overtime.remake)) {
                TextView weeklyInfo = view.findViewById(R.id.weekly_info);
                weeklyInfo.setText(ServiceUtils.getString(getActivity(), R.string.str_week_remark)
                        +":"+overtime.remake);
            }
            TextView weeklyPrice = view.findViewById(R.id.weekly_price);
            // OTHER days use the record's own hourMoney divided by 100 as the hourly rate, e.g.
            // 2500 gives 25.0; other day types take the rate stored under their rate key in
            // SalaryUtils.
            Constents.DayType dayType = Constents.DayType.fromName(overtime.multiple);
            double rate = 0;
            if (dayType == Constents.DayType.OTHER) {
                rate = (overtime.hourMoney / 100d);

            } else {
                rate = SalaryUtils.getNumber(dayType.getRateKey()).doubleValue();
            }
            // Hours as a decimal: 1 h 30 min is 1.5, so at 25.0 an hour the row shows "+37.50"
            // plus the record's subsidy.
            BigDecimal hourBig = new BigDecimal(((float) overtime.hour + overtime.minute / 60f));
            weeklyPrice.setText(String.format("+%.02f", (new BigDecimal(rate).multiply(hourBig)).add(new BigDecimal(overtime.getPriceSubsidy())).floatValue()));

            TextView weeklyTime = view.findViewById(R.id.weekly_time);
            weeklyTime.setText(String.format("%.02f", hourBig.floatValue()));
            // Only indices below the row limit get a visible row, but the pay total below still
            // includes every accepted record.
            if (i < showOvertimes.size()) {
                weekly_views.addView(view);
            }

            overtimePayTotal += (new BigDecimal(rate).multiply(hourBig)).add(new BigDecimal(overtime.getPriceSubsidy())).floatValue();
        }
        // Plain float-to-string; refreshInfoText formats it to two decimals when pay is shown.
        overtimePayText = "" + overtimePayTotal;

        // The export button is appended after the rows, and only on the non-empty path.
        View root = View.inflate(getContext(), R.layout.export_btn, null);
        View btn = root.findViewById(R.id.export_btn);
        btn.setOnClickListener(v -> onExportClick(v));
        weekly_views.addView(root);


        updateMessage(time);
        updateStats(overtimes, time);
    }



    /**
     * Builds the info line from the fields updateStats stored. The showWeekOverTimeMoney
     * preference, true by default, decides whether pay shows with two decimals or as "****", and
     * it sets the matching eye icon. In the format, %% prints a literal percent sign, and
     * HtmlCompat renders the colored font tags and the line break.
     */
    private void refreshInfoText() {
        String infoText;

        if (SPUtils.getInstance().getBoolean("showWeekOverTimeMoney", true)) {
            infoText = String.format(
                    "You%stake<font color='#45C57E'>%d</font>day，Amount of Overtime<font color='#45C57E'>%.02f</font>hour，<br/>more than<big><font color='#F65151'>%d%%</font></big>Users,Overtime pay%.02f",
                    rangeLabel, dayCount, overtimeHours, userPercent, Float.valueOf(overtimePayText));
            shareInfoHtml = infoText;
            iv_hide.setImageResource(R.drawable.icon_show);
        } else {
            infoText = String.format(
                    "You%stake<font color='#45C57E'>%d</font>day，Amount of Overtime<font color='#45C57E'>%.02f</font>hour，<br/>more than<big><font color='#F65151'>%d%%</font></big>Users,Overtime pay%s",
                    rangeLabel, dayCount, overtimeHours, userPercent, ("****"));
            iv_hide.setImageResource(R.drawable.icon_hide);
            shareInfoHtml = infoText;

        }
        info.setText(HtmlCompat.fromHtml(infoText, FROM_HTML_MODE_LEGACY));
    }

    /**
     * Maps total minutes to a fixed percentile bucket. Month thresholds are 480, 1200 and 3600
     * minutes, week thresholds 120, 300 and 900; e.g. a week with 250 minutes gives 45. The year
     * view and a zero total stay at 0. dayCount counts every record passed in, including ones with
     * no row.
     */
    private void updateStats(List<Overtime> clockList, long totalMinutes) {

        int percent = 0;

        if (totalMinutes != 0) {
            switch (dateType) {
                case 0:
                    if (totalMinutes < 480) percent = 15;
                    else if (totalMinutes < 1200) percent = 45;
                    else if (totalMinutes < 3600) percent = 75;
                    else percent = 95;
                    break;
                case 1:
                    if (totalMinutes < 120) percent = 15;
                    else if (totalMinutes < 300) percent = 45;
                    else if (totalMinutes < 900) percent = 75;
                    else percent = 95;
                    break;
            }

        }

        rangeLabel = dateType == 0 ? "this month" : dateType == 1 ? "this week" : "本年";
        dayCount = clockList.size();
        overtimeHours = totalMinutes / 60f;
        userPercent = percent;

        refreshInfoText();
    }

    /**
     * Starts from a Calendar with every date and time field zeroed, then sets only year, month and
     * day, so each bound falls at midnight. Month runs from the 1st to the 1st of the next month,
     * and month 11 plus 1 rolls into January of the next year through lenient Calendar. Year runs
     * from January 1 to the next January 1.
     */
    private void computeDateRange() {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(0, 0, 0, 0, 0, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startTime);
        if (dateType == 0) {
            calendarStart.set(startCalendar.get(startCalendar.YEAR), startCalendar.get(startCalendar.MONTH), 1);
            startTime = calendarStart.getTimeInMillis();
            calendarStart.set(Calendar.MONTH, startCalendar.get(startCalendar.MONTH) + 1);
            endTime = calendarStart.getTimeInMillis();
        } else if (dateType == 1) {
            calendarStart.set(startCalendar.get(startCalendar.YEAR), startCalendar.get(startCalendar.MONTH), startCalendar.get(startCalendar.DAY_OF_MONTH));
            //获取当前是这周的第几天，周一是2，周日是1
            int dayInWeek = calendarStart.get(Calendar.DAY_OF_WEEK);
            int backCount = dayInWeek == 1 ? -6 : -dayInWeek + 2;
            calendarStart.add(Calendar.DAY_OF_YEAR, backCount);
            startTime = calendarStart.getTimeInMillis();
            // This adds 7 days rather than 168 hours, so the end of the week follows the clock
            // across a daylight-saving change.
            calendarStart.add(Calendar.DAY_OF_YEAR, 7);
            endTime = calendarStart.getTimeInMillis();
        } else if (dateType == 2) {
            calendarStart.set(startCalendar.get(startCalendar.YEAR), Calendar.JANUARY, 1);
            startTime = calendarStart.getTimeInMillis();
            calendarStart.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR) + 1);
            endTime = calendarStart.getTimeInMillis();
        }

        ///减1毫秒
        endTime = endTime - 1;
        LogUtils.w(DateUtils.l2s(startTime, "yyyy年MM月dd日 HH:mm:ss"),
                DateUtils.l2s(endTime, "yyyy年MM月dd日 HH:mm:ss"));
    }


    /**
     * Thresholds scale by 4 for months and by 1 otherwise: a week up to 120 minutes is light and
     * up to 600 is moderate, while a month uses 480 and 2400. Only the first message of the chosen
     * array is shown.
     */
    private void updateMessage(long time) {
        int baseHours = dateType == 0 ? 4 : 1;
        String[] messages;
        if (time <= baseHours * 120) {
            messages = new String[]{"Easy work, easy life", "Your work is excellent",
                    "Life is always full of surprises"};
        } else if (time <= baseHours * 600) {
            messages = new String[]{"Although work is important, you should also pay attention to your body",
                    "Take time to spend with your family occasionally",
                    "Maintain work-life balance"};
        } else {
            messages = new String[]{"Work hard, treat yourself after get off work",
                    "Work hard and get enough sleep",
                    "Congratulations on getting the title of \"Workaholic\"",
                    "Shouldn't it be time to stop running and take a break?"};
        }
        weekly_msg.setText(messages[0]);
    }

    /**
     * Only a permanent denial opens the settings dialog; any other denial does nothing, and
     * tapping save asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Handle negative results of the permission request.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("Permission to save file is required")
                    .build().show();
        }
    }

    /**
     * The request code is not checked; any grant re-runs the save.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Handle Positive Result of the permission request
        saveImageWithPermission();

    }

    /**
     * Single ButterKnife handler for the arrows, save, share, the "more" link and the pay toggle,
     * dispatched on view id.
     */
    @OnClick({R.id.weekly_date_left, R.id.weekly_date_right, R.id.save, R.id.share, R.id.weekly_list_more, R.id.iv_hide})
    public void onClick(View view) {
        if (view.getId() == R.id.weekly_date_left) {
            // Moving 1 second before the start lands in the previous range, e.g. Monday 00:00
            // becomes Sunday 23:59:59, and computeDateRange snaps back to that week's Monday.
            startTime -= 1000;
            computeDateRange();
            loadRecords();
        } else if (view.getId() == R.id.weekly_date_right) {
            //最右则不点
            if (endTime > System.currentTimeMillis()) {
                return;
            }
            // One second past the inclusive end is inside the next range, which computeDateRange
            // then snaps to its start.
            startTime = endTime + 1000;
            computeDateRange();
            loadRecords();
        } else if (view.getId() == R.id.save) {
            saveImageWithPermission();
            if (dateType == 1) {
                ApiUtils.report("report_save_click:周报");
            } else if (dateType == 0) {
                ApiUtils.report("report_save_click:月报");
            } else {
                ApiUtils.report("report_save_click:其他");
            }
        } else if (view.getId() == R.id.share) {
            Intent intent = new Intent(getContext(), ShareActivity.class);
            intent.putExtra("max", max_day.getText());
            intent.putExtra("time", weekly_date_pre.getText());
            intent.putExtra("hour", weekly_hours.getText());
            intent.putExtra("average", weekly_hours_average.getText());
            intent.putExtra("day", weekly_days.getText());
            // Sends the HTML string rather than the rendered text, so the receiver can apply the
            // same markup.
            intent.putExtra("info", shareInfoHtml);
            intent.putExtra("msg", weekly_msg.getText());
            startActivityChecked(this, intent);
            if (dateType == 1) {
                ApiUtils.report("report_share_click:周报");
            } else if (dateType == 0) {
                ApiUtils.report("report_share_click:月报");
            } else {
                ApiUtils.report("report_share_click:其他");
            }
        } else if (view.getId() == R.id.weekly_list_more) {
            Intent intent = new Intent(getContext(), RecordListActivity.class);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("type", Constents.RecordType.WORK);
            startActivityChecked(this, intent);
        } else if (view.getId() == R.id.iv_hide) {
            // Flips the stored preference and the icon, then rebuilds the info text from the
            // stored stats without reloading.
            if (SPUtils.getInstance().getBoolean("showWeekOverTimeMoney", true)) {
                iv_hide.setImageResource(R.drawable.icon_hide);
                SPUtils.getInstance().put("showWeekOverTimeMoney", false);
            } else {
                iv_hide.setImageResource(R.drawable.icon_show);
                SPUtils.getInstance().put("showWeekOverTimeMoney", true);
            }
            refreshInfoText();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; binding happens later in onViewCreated.
        return inflater.inflate(R.layout.fragment_weekly, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding clears the bound views, which is the null state showRecords checks for
            // late callbacks.
            unbinder.unbind();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Used for every launch in this class: logs a fixed message, ignores a null intent and starts
     * the activity from the given fragment.
     */
    public static void startActivityChecked(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
