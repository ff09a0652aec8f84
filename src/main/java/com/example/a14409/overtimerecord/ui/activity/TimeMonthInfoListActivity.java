/*
 * Shows the records for a one-month window in two tabs and exports the selected tab's records as
 * an image. The shared calendar field holds the window start. setupFromBundle seeds it from stored
 * preferences and the arrow clicks move it by a month. After each change, refreshDisplay rebuilds
 * the range, updates the header and posts the range to rangeLiveData for the pager adapter's
 * pages. Export builds its range from the same calendar, so it covers the window on screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.model.DateRange;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.adapter.TimeListPagerAdapter;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.ExportImage;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.google.android.material.tabs.TabLayout;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeMonthInfoListActivity extends BaseActivity {
    @BindView(R.id.data)
    TextView data;
    /**
     * Start of the window; the range, the header label and the export all come from it, so month
     * navigation changes this object and then calls refreshDisplay.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Hands the current range to the pager adapter; as LiveData it gives the latest range to any
     * page that starts observing later.
     */
    MutableLiveData<DateRange> rangeLiveData = new MutableLiveData<>();
    @BindView(R.id.tab_tl_indicator)
    TabLayout tab_tl_indicator;
    @BindView(R.id.tab_vp)
    ViewPager tab_vp;
    /**
     * Returns an inclusive range from the calendar instant to one month later minus one
     * millisecond; a start of 15 March 00:00:00.000 gives an end of 14 April 23:59:59.999, so
     * adjacent windows do not overlap.
     */
    private DateRange buildTimeRange(){
        Calendar calendarEnd = Calendar.getInstance();
        // Works on a copy so the shared calendar does not move.
        calendarEnd.setTime(calendar.getTime());
        calendarEnd.add(Calendar.MONTH,1);
        calendarEnd.add(Calendar.MILLISECOND,-1);
        DateRange timeRange = new DateRange();
        timeRange.start = calendar.getTimeInMillis();
        timeRange.end = calendarEnd.getTimeInMillis();
        return timeRange;
    }
    /**
     * Picks the record kind from the selected tab and asks the server for the window's records. It
     * passes only records of that kind to ExportImage. A server error, or an empty or null reply,
     * falls back to the local database query for the same kind and range.
     */
    private void exportStatistics() {
        final DateRange range = buildTimeRange();
        final Constents.RecordType dataType;
        // Tab 0 exports work records; any other tab exports leave records.
        if(tab_vp.getCurrentItem()==0){
            dataType = Constents.RecordType.WORK;
        }else{
            dataType = Constents.RecordType.LEAVE;
        }
        ServerApi.getOvertimeList("",range.start,range.end,new ServerApi.ApiCallback() {
            @Override
            public void onError(String message) {
                // Local rows are stamped with the chosen type so the exporter gets one uniform
                // type.
                List<Overtime> overtimeList = DBUtils.selectType(dataType.name(), range.start, range.end);
                for (Overtime overtime : overtimeList) {
                    overtime.setType(dataType.name());
                }
                ExportImage.outOvertime(overtimeList, range.start, range.end);
            }

            @Override
            public void onSucces(Object object) {
                List<Overtime> unhandledList = (List<Overtime>) object;
                if(null != unhandledList && unhandledList.size()>0){
                    List<Overtime> overtimeList = new ArrayList<>();
                    for (Overtime overtime : unhandledList) {
                        // The server list can hold both kinds, so a record is kept only if
                        // ServiceUtils classifies it as the chosen kind, and its type is then
                        // rewritten to that kind.
                        if(dataType.name().equals(Constents.RecordType.WORK.name())){
                            if(ServiceUtils.isWorkType(overtime)){
                                overtime.setType(Constents.RecordType.WORK.name());
                                overtimeList.add(overtime);
                            }
                        }else if(dataType.name().equals(Constents.RecordType.LEAVE.name())){
                            if(ServiceUtils.isLeaveType(overtime)){
                                //请假时长为空时，将通用字段复制到请假字段
                                if(overtime.getType().equals(Constents.RecordType.LEAVE.name())
                                        &&0==(overtime.getLeaveHour()+overtime.getLeaveMinute())
                                        && 0 <= (overtime.getHour()+overtime.getMinute())){
                                    overtime.setLeaveLocation(overtime.getLocation());
                                    overtime.setLeaveRemake(overtime.getRemake());
                                    overtime.setLeaveHour(overtime.getHour());
                                    overtime.setLeaveMinute(overtime.getMinute());
                                    overtime.setLeaveHourMoney(overtime.getHourMoney());
                                }
                                // The type is set after the copy above because the copy condition
                                // tests the record's own type.
                                overtime.setType(Constents.RecordType.LEAVE.name());
                                overtimeList.add(overtime);
                            }
                        }
                    }
                    ExportImage.outOvertime(overtimeList, range.start, range.end);
                }else{
                    List<Overtime> overtimeList = DBUtils.selectType(dataType.name(), range.start, range.end);
                    for (Overtime overtime : overtimeList) {
                        overtime.setType(dataType.name());
                    }
                    ExportImage.outOvertime(overtimeList, range.start, range.end);
                }
            }
        });

        // Reported once the request has been issued, whichever callback runs.
        ApiUtils.report("statistics_download");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_times_infolist;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {
        Double checking = SaveShare.getNumberValue(Utils.getApp(),"checking");
        long startTime = SPStaticUtils.getLong("now_show_time",System.currentTimeMillis());
        calendar.setTimeInMillis(startTime);
        // Calendar is lenient by default, so a day past the month's end rolls into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, checking.intValue());
        // Clearing the time of day makes the window start at midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        refreshDisplay();
    }

    @Override
    protected void bindEvents() {
        // Tabs are created from the adapter's pages, so setupWithViewPager follows setAdapter and
        // the custom tab views are set only once the tabs exist.
        TimeListPagerAdapter viewPagerAdapter = new TimeListPagerAdapter(getSupportFragmentManager(),this);
        viewPagerAdapter.setData(rangeLiveData);
        tab_vp.setAdapter(viewPagerAdapter);
        tab_tl_indicator.setupWithViewPager(tab_vp);
        tab_tl_indicator.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tab_tl_indicator.getTabCount(); i++) {
            TabLayout.Tab tab = tab_tl_indicator.getTabAt(i);
            tab.setCustomView(viewPagerAdapter.getTabView(i));
        }
    }

    @OnClick({R.id.the_left,R.id.the_right,R.id.title_back,R.id.print})
    public void onClick(View view) {
        if (view.getId() == R.id.the_left) {
            // Calendar.add keeps the day of month but clamps it to the target month's length; a
            // start on 31 January moves to 28 or 29 February.
            calendar.add(Calendar.MONTH,-1);
            refreshDisplay();
        } else if (view.getId() == R.id.print) {
            exportStatistics();
        } else if (view.getId() == R.id.title_back) {
            onBackPressed();
        } else if (view.getId() == R.id.the_right) {
            calendar.add(Calendar.MONTH,1);
            refreshDisplay();
        }
    }
    protected void refreshDisplay() {
        DateRange range = buildTimeRange();
        // Both ends are shown as MM.dd; a window starting 15 March reads 03.15 — 04.14.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        data.setText(sdf.format(calendar.getTime())+" — "+sdf.format(range.end));
        // postValue delivers later on the main thread; if several posts arrive before then,
        // observers see only the last range.
        rangeLiveData.postValue(range);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the title bar keeps the theme colour.
        findViewById(R.id.app_title).setBackgroundResource(R.color.color_theme_blue);
    }
}
