/*
 * Shows one month of hourly work records with their money and hour totals. loadMonthData turns the
 * calendar cursor into a first-day-to-last-day range, fetches that range through ServerApi, sorts
 * it newest first, shows it, and writes each record to the local DB. If the request fails, it
 * shows the DB records for the same range instead. The calendar field is moved by the previous and
 * next buttons and by the month picker, and moving to a month beyond the current time is refused.
 * Adding or editing opens HourWorkActivity for a result, and a RESULT_OK makes the next totals
 * update animate. Export draws the current list into a separate layout and saves it as an image.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import event.bus.core.annotation.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.adapter.HourlyWorkAdapter;
import com.example.a14409.overtimerecord.model.HourlyWorkResult;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.HourWorkActivity;
import com.example.a14409.overtimerecord.ui.view.CountNumberView;
import com.example.a14409.overtimerecord.ui.view.DeleteDialog;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.Utils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.b.b_2;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HourWorkFragment extends Fragment implements View.OnClickListener, OnItemClickListener {

    View topLayout;
    View prevMonthView;
    TextView monthText;
    View nextMonthView;
    RecyclerView recyclerView;
    View addView;
    CountNumberView priceView;
    CountNumberView timeView;
    TextView checkoutView;
    /**
     * Month cursor: any day inside the month being shown. loadMonthData derives the range from it.
     */
    Calendar calendar = Calendar.getInstance();
    private static int REQUEST_ADD_CODE = 1;
    private static int REQUEST_EDIT_CODE = 2;
    /**
     * Range of the most recent loadMonthData call, reused for the date label on the exported
     * image.
     */
    long startTime, endTime;
    HourlyWorkAdapter adapter = null;
    /**
     * Set after an add or edit returns RESULT_OK, handed to setAnimatedText by showWorkList, then
     * cleared, so only that refresh animates.
     */
    boolean refreshPending = false;
    /**
     * Blocks a second tap from opening another add screen. It is reset in onResume.
     */
    boolean addEnabled = true;

    /**
     * Last list shown. It is null when the month is empty, which makes export report no records.
     */
    List<HourlyWorkBean> workList;

    private void showWorkList(List<HourlyWorkBean> monthWorkList) {
        // Views are bound in onViewCreated, so a load that finishes before then stops here.
        if (priceView==null){
            return;
        }
        if (monthWorkList != null && monthWorkList.size() > 0) {
            String printlog="startTime="+monthWorkList.toString();
            this.workList = monthWorkList;
            if (adapter != null && this.priceView != null) {
                adapter.setNewData(monthWorkList);
                // Money is the sum of price × workTime and time is the sum of workTime. Example:
                // 25.5 × 2 and 30 × 1.5 give 96.00 money and 3.50 hours. Both are rounded half-up
                // to two places, so 12.345 shows as 12.35.
                BigDecimal money = BigDecimal.ZERO;
                BigDecimal time = BigDecimal.ZERO;
                for (HourlyWorkBean work : monthWorkList) {
                    BigDecimal wt = BigDecimal.valueOf(work.getWorkTime());
                    money = money.add(work.getPrice().multiply(wt));
                    time = time.add(wt);
                }

                // The text is set first because setAnimatedText returns early when the view's text
                // is empty.
                this.priceView.setText(money.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                this.timeView.setText(time.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                // This keeps the first seven characters of the date string. onClick compares
                // monthText with today's date in yyyy-MM form to decide whether to pass
                // selectDate.
                this.monthText.setText(Utils.getDateStr(calendar.getTime().getTime()).substring(0, 7));
                setAnimatedText(this.priceView,
                        money.setScale(2, BigDecimal.ROUND_HALF_UP).toString(), "", refreshPending);
                setAnimatedText(this.timeView, time.setScale(2, BigDecimal.ROUND_HALF_UP).toString(), "", refreshPending);

                refreshPending = false;
            }
        } else {
            // For a null or empty list, totals are zeroed and the adapter gets an empty list, so
            // its empty view can show.
            workList = null;
            priceView.setText("0.00");
            monthText.setText(DateUtils.dateToString(calendar.getTime(), "yyyy-MM"));
            timeView.setText("0.00");
            adapter.setNewData(new ArrayList<>());
        }
    }

    private void applyTheme() {
        // The theme defaults to red, and any stored value other than the red value gives the blue
        // theme.
        String theme = SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE);
        if (theme.equals(Constents.THEME_RED_VALUE)) {
            topLayout.setBackgroundResource(R.color.color_theme_red);
            priceView.setTextColor(getResources().getColor(R.color.color_theme_red));
            timeView.setTextColor(getResources().getColor(R.color.color_theme_red));
        } else {
            topLayout.setBackgroundResource(R.color.color_theme_blue);
            priceView.setTextColor(getResources().getColor(R.color.color_theme_blue));
            timeView.setTextColor(getResources().getColor(R.color.color_theme_blue));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit results are handled the same way: only RESULT_OK reloads the month, with
        // animation.
        if (REQUEST_ADD_CODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                refreshPending = true;
                loadMonthData();
            }
        } else if (REQUEST_EDIT_CODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                refreshPending = true;
                loadMonthData();
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ViewUtils.configTitle(v);
        // Passes this fragment to eventBus.e here; onDestroy passes it to eventBus.f.
        EventUtils.eventBus.e(this);
        topLayout = v.findViewById(R.id.rl_top);
        prevMonthView = v.findViewById(R.id.hour_work_top_month);
        monthText = v.findViewById(R.id.hour_work_show_month);
        nextMonthView = v.findViewById(R.id.hour_work_next_month);
        recyclerView = v.findViewById(R.id.hour_work_list);
        addView = v.findViewById(R.id.hour_work_add);
        priceView = v.findViewById(R.id.header_hour_work_month_price);
        timeView = v.findViewById(R.id.header_hour_work_month_time);
        checkoutView = v.findViewById(R.id.tv_checkout);
        checkoutView.setOnClickListener(this);
        // setupRecycler must run before loadMonthData, because showWorkList needs adapter.
        setupRecycler();
        loadMonthData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onViewCreated. The fetched records are then still written to the DB,
        // but showWorkList returns at its priceView check.
        if (isVisibleToUser) {
            loadMonthData();
        }
    }

    private void setupRecycler() {
        adapter = new HourlyWorkAdapter();
        recyclerView.setAdapter(adapter);
        // The empty-list layout is only attached when the adapter has no header.
        if (adapter.getHeaderLayoutCount() == 0) {
            adapter.setEmptyView(R.layout.list_empty);
        }
        recyclerView.setAdapter(adapter);
        addView.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        prevMonthView.setOnClickListener(this);
        nextMonthView.setOnClickListener(this);
        monthText.setOnClickListener(this);
    }

    /**
     * Animates the view from its current value to the parsed text using two decimals, e.g. "96.00"
     * → 96.0f, then sets the final text plus append. It does nothing if the view is empty.
     */
    private void setAnimatedText(CountNumberView vi, String text, String append, boolean animated) {
        if (vi == null) {
            return;
        }
        if (TextUtils.isEmpty(vi.getText())) {
            return;
        }
        if (animated) {
            // 动画
            vi.animateNumber(Float.parseFloat(text), "%1$01.2f");
        }
        vi.setText(text + append);
    }


    private void showMonthPicker() {
        // The picker lets the user choose any month from three years before now up to now.
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.add(Calendar.YEAR, -3);

        TimePickerBuilder mTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                // The picked date can be any day; loadMonthData moves it to the start of its
                // month.
                calendar.setTime(date);
                loadMonthData();
            }
        });

        // 只显示年、月
        mTimePicker.e(true, true, false, false, false, false);
        // 可选范围：三年前至今
        mTimePicker.c(monthCalendar, Calendar.getInstance());
        // 弹出选择器
        mTimePicker.a().v();
    }

    @Subscribe
    public void handleEventMessage(String ev) {
        // Each of these events reloads the month currently shown by calendar.
        if (ev == UploadManager.UPLOAD_SUCCESS_HOURLY) {
            loadMonthData();
        }
        if (ev.equals("updateHourlyWork")) {
            loadMonthData();
        }
        if (ev.equals("logout")) {
            loadMonthData();
        }
        if (ev.equals("updateSalarySetting")) {
            loadMonthData();
        }
    }

    public void loadMonthData() {
        // The range is built on a copy so calendar is left unchanged. Example: calendar on 15
        // March 14:30 gives a start of 1 March 00:00:00.000; adding a month and taking off a day
        // gives an end of 31 March 00:00:00.000, the start of the last day. For February in a leap
        // year, the end is 29 February.
        Calendar source = Calendar.getInstance();
        source.setTimeInMillis(calendar.getTime().getTime());
        source.set(Calendar.HOUR_OF_DAY, 0);
        source.set(Calendar.MINUTE, 0);
        source.set(Calendar.SECOND, 0);
        source.set(Calendar.MILLISECOND, 0);
        source.set(Calendar.DAY_OF_MONTH, 1);
        // These locals are captured by the callback, so a later call that overwrites the fields
        // does not change the range a pending callback uses.
        final long startTime = source.getTime().getTime();
        source.add(Calendar.MONTH, 1);
        source.add(Calendar.DATE, -1);
        final long endTime = source.getTime().getTime();
        this.startTime = startTime;
        this.endTime = endTime;
        ServerApi.getHourlyWorkList("", startTime, endTime, new ServerApi.ApiCallback() {
            @Override
            public void onSucces(Object result) {
                // The result is cast to HourlyWorkData; a result of another type would throw
                // ClassCastException.
                HourlyWorkResult.HourlyWorkData data = (HourlyWorkResult.HourlyWorkData) result;
                if (data != null && data.getRows() != null && data.getRows().size()> 0) {
                    List<HourlyWorkBean> monthWorkList = data.getRows();
                    if (monthWorkList != null && monthWorkList.size() > 0) {
                        // Each compare parses both time strings as yyyy-MM-dd HH:mm:ss and orders
                        // them so that later records come first.
                        Collections.sort(monthWorkList, new Comparator<HourlyWorkBean>() {
                            @Override
                            public int compare(HourlyWorkBean o1, HourlyWorkBean o2) {
                                if ((DateUtils.stringToDate(o1.getTime(), "yyyy-MM-dd HH:mm:ss")).getTime() > (DateUtils.stringToDate(o2.getTime(), "yyyy-MM-dd HH:mm:ss")).getTime()) {
                                    return -1;
                                } else if ((DateUtils.stringToDate(o1.getTime(), "yyyy-MM-dd HH:mm:ss")).getTime() == (DateUtils.stringToDate(o2.getTime(), "yyyy-MM-dd HH:mm:ss")).getTime()) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                        });
                        workList = monthWorkList;
                        // The list is shown while the times are still formatted date strings.
                        showWorkList(monthWorkList);
                        for (HourlyWorkBean b : monthWorkList) {
                            String printlog="HourlyWorkBean netdata"+b.toString();
                            // Looking up by id decides between updating an existing row and
                            // inserting a new one.
                            HourlyWorkBean tmpBean = DB.workDao().getById(b.getId());
                            // The time is turned into epoch milliseconds in text form before it is
                            // stored, matching the numeric range used by getBetween. These are the
                            // same objects held by workList and the adapter.
                            b.setTime(DateUtils.stringToDate(b.getTime(), "yyyy-MM-dd HH:mm:ss").getTime() + "");
                            if (tmpBean != null) {
                                DB.workDao().update(b);
                            } else {
                                DB.workDao().insert(b);
                            }
                        }


                        List<HourlyWorkBean> monthWorkList2 = DB.workDao().getBetween(startTime, endTime);
                        if (monthWorkList2.size()>0){
                            for (HourlyWorkBean b2 : monthWorkList2) {

                                String printlog2="HourlyWorkBean localdata"+b2.toString();
                            }
                        }

                    }
                } else {
                    // When the server returns no rows, the month is shown empty and the DB is not
                    // consulted.
                    showWorkList(null);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On a network error, the DB rows stored for the same range are shown, which can
                // include records saved on earlier successful loads.
                List<HourlyWorkBean> monthWorkList2 = DB.workDao().getBetween(startTime, endTime);
                showWorkList(monthWorkList2);
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's own adapter field rather than from the adapter
        // passed in.
        HourlyWorkBean workBean = this.adapter.getItem(position);
        Intent intent = new Intent(getActivity(), HourWorkActivity.class);
        intent.putExtra("bean", workBean);
        String printlog="onItemClick="+workBean.toString();
        // The record opens in HourWorkActivity; a RESULT_OK back reloads the month with animation.
        startActivityForResultSafe(this, intent, REQUEST_EDIT_CODE);
    }

    @Override
    public void onClick(View view) {
        if (view == addView) {
            if (addEnabled) {
                addEnabled = false;
                Intent intent = new Intent(getActivity(), HourWorkActivity.class);
                // selectDate is only sent when the shown month differs from today's month in
                // yyyy-MM form.
                if (!DateUtils.dateToString(new Date(), "yyyy-MM").equals(monthText.getText().toString())) {
                    intent.putExtra("selectDate", monthText.getText().toString());
                }
                startActivityForResultSafe(this, intent, REQUEST_ADD_CODE);
                ApiUtils.report("ptjob_add_click");
            }
        } else if (view == prevMonthView) {
            calendar.add(Calendar.MONTH, -1);
            loadMonthData();
        } else if (view == monthText) {
            showMonthPicker();
        } else if (view == nextMonthView) {
            // A copy is advanced a month and compared with now. Example: calendar on 5 May and now
            // 10 June gives 5 June, which is earlier than now, so June loads.
            Calendar temp = Calendar.getInstance();
            temp.setTime(calendar.getTime());
            temp.add(Calendar.MONTH, 1);
            if (temp.getTimeInMillis() > System.currentTimeMillis()) {
                Toast.makeText(getActivity(), "不可切换下月记录", Toast.LENGTH_SHORT).show();
                return;
            }
            calendar.add(Calendar.MONTH, 1);
            loadMonthData();
        } else if (view == checkoutView) {
            ApiUtils.report("ptjoblist_download");
            // Export needs a non-empty workList, so a month shown from an empty result reports no
            // records.
            if (this.workList != null && this.workList.size() > 0) {
                new DeleteDialog(getActivity(), "Export will save this month's record as a picture to the mobile phone album, confirm the operation？", new DeleteDialog.DeleteListenerAdapter() {
                    @Override
                    public void onY() {
                        // An off-screen copy of the print layout is filled with the current totals
                        // and the list, then converted to a bitmap.
                        View rootView = View.inflate(getActivity(), R.layout.print_hours, null);
                        TextView priceView = rootView.findViewById(R.id.header_hour_work_month_price);
                        TextView timeView = rootView.findViewById(R.id.header_hour_work_month_time);
                        priceView.setText(HourWorkFragment.this.priceView.getText().toString());
                        timeView.setText(HourWorkFragment.this.timeView.getText().toString());
                        BaseQuickAdapter<HourlyWorkBean, BaseViewHolder> printAdapter = new HourlyWorkAdapter();
                        RecyclerView printRecyclerView = rootView.findViewById(R.id.infolist);
                        printRecyclerView.setAdapter(printAdapter);
                        TextView dateView = rootView.findViewById(R.id.data);
                        // The label comes from the range fields, e.g. "03.01 - 03.31".
                        dateView.setText(DateUtils.l2s(startTime, "MM.dd") + " - " + DateUtils.l2s(endTime, "MM.dd"));
                        printAdapter.setNewData(workList);
                        Bitmap rootBitmap = ImageUtils.view2Bitmap(rootView);
                        if (rootBitmap != null) {
                            // The image is written as print_hourwork.png under the app's external
                            // cache path, and is passed to the gallery helper.
                            com.jalbedor.baselibrary.utils.ImageUtils.saveImageToGallery(getActivity(), rootBitmap, new File(PathUtils.getExternalAppCachePath(), "print_hourwork.png"));
                            b_2.d(getActivity(), "The export is successful, please enter the gallery to view").show();
                        }
                    }
                }).show();
            } else {
                b_2.d(getActivity(), "record is empty！").show();
            }

        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hour_work, null);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: the add button is unlocked and the theme is reapplied, so a change
        // made elsewhere shows.
        addEnabled = true;
        applyTheme();
    }


    public static void startActivityForResultSafe(Fragment context, Intent i, int requestCode) {
        // Writes a log line before forwarding. A null intent is ignored; otherwise the result
        // comes back through onActivityResult with the given request code.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (i == null) {
            return;
        }
        context.startActivityForResult(i, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An exception thrown while passing this fragment to eventBus.f is printed rather than
        // thrown out of onDestroy.
        try {
            EventUtils.eventBus.f(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
