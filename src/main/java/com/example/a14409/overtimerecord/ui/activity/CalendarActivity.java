/*
 * Shows a month calendar that marks days having overtime records, with a summary of overtime pay,
 * hours and the attendance period. loadOvertimes gets records from the server, falling back to the
 * local DAO on error, or reads the DAO directly. renderSchemes turns each record into a day
 * marker, then updateStatistics fills the summary. Tapping a day opens the add-record screen, in
 * leave mode for LEAVE records; other selections reload data. startTime and endTime are shared by
 * loading, statistics and the detail button.
 */
package com.example.a14409.overtimerecord.ui.activity;

import event.bus.core.annotation.Subscribe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CalendarActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, View.OnClickListener {
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendar_lin)
    LinearLayout calendarLin;
    @BindView(R.id.attendence)
    TextView attendence;
    @BindView(R.id.overtimes_money)
    TextView overtimesMoney;
    @BindView(R.id.overtimes_hour)
    TextView overtimesHour;
    @BindView(R.id.overtimes_days)
    TextView overtimes_days;
    @BindView(R.id.leave_days)
    TextView leave_days;
    private com.haibin.calendarview.Calendar selectedCalendar;
    /**
     * loadOvertimes sets startTime to the start of the queried range, and updateStatistics then
     * overwrites both fields with the attendance period. endTime stays 0 until updateStatistics
     * has run once.
     */
    private long startTime, endTime;

    @Subscribe
    public void handleEventMessage(String messageEvent) {
        // An updateOverTimes event re-reads only the local database for the last selected day,
        // without a server call.
        if (messageEvent.equals("updateOverTimes")) {
            loadOvertimes(selectedCalendar, false);

        }
        messageEvent.equals(ServiceUtils.FROMPAGE_CALENDAR);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void setupFromBundle(Bundle intentBundle) {
    }

    @Override
    protected void findViews() {
        // This registration is undone in onDestroy.
        EventUtils.eventBus.e(this);
        java.util.Calendar s = java.util.Calendar.getInstance();
        // The calendar view counts months from 1 and java.util.Calendar from 0, hence the minus
        // one: March is 3 in the view and 2 here.
        s.set(mCalendarView.getCurYear(), mCalendarView.getCurMonth() - 1, mCalendarView.getCurDay());
        mTextMonthDay.setText(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay() + " " + DateUtils.weekStr(s.getTimeInMillis()));
        mCalendarView.setOnCalendarSelectListener(this);
        // Passing isClick as true makes the first load ask the server.
        loadOvertimes(mCalendarView.getSelectedCalendar(), true);
    }

    @Override
    protected void bindEvents() {

    }

    private void loadOvertimes(Calendar calendar, boolean isClick) {
        if (overtimesMoney == null)
            return;
        java.util.Calendar today = java.util.Calendar.getInstance();
        // The range starts on day 1 of the selected month, at the current time of day. Adding two
        // months and subtracting one day ends it on the last day of the next month, so selecting
        // 15 May gives 1 May to 30 June.
        today.set(calendar.getYear(), calendar.getMonth() - 1, 1);
        long startTime = today.getTimeInMillis();
        // The field keeps this unrounded start, which renderSchemes later hands to
        // updateStatistics.
        this.startTime = startTime;
        today.add(java.util.Calendar.MONTH, 2);
        today.add(java.util.Calendar.DAY_OF_MONTH, -1);
        long endTime = today.getTimeInMillis();
        // isClick picks the source: true asks the server, false reads only the local database.
        if (isClick) {
            ServerApi.getOvertimeList("", DateUtils.longTo00(startTime), endTime, new ServerApi.ApiCallback() {
                @Override
                public void onError(String errorMessage) {
                    List<Overtime> localdata = DB.overtimeDao().getBetween(startTime, endTime);
                    if (localdata.size() > 0) {
                        for (Overtime data : localdata) {
                            String line = "overtimedata localdata" + data.toString();
                        }
                    } else {
                        String line = "overtimedata localdata null" + DateUtils.getDate("" + startTime) + "--" + DateUtils.getDate("" + startTime);
                    }
                    // The error path falls back to local records. The local queries pass startTime
                    // through DateUtils.longTo00, as the server call does.
                    renderSchemes(DB.overtimeDao().getBetween(DateUtils.longTo00(startTime), endTime));

                }

                @Override
                public void onSucces(Object data) {
                    // This is an unchecked cast; the callback delivers a plain Object that is
                    // treated as a List of Overtime.
                    List<Overtime> serverdata = (List<Overtime>) data;
                    if (serverdata != null && serverdata.size() > 0) {
                        String localdatate = "test===日历查询日期总数" + serverdata.size();
                        renderSchemes(serverdata);
                    } else {
                        // A null or empty reply still renders, with an empty list, so the
                        // statistics are recomputed with no records.
                        renderSchemes(new ArrayList<>());
                    }
                }

            });

        } else {
            List<Overtime> localdata = DB.overtimeDao().getBetween(DateUtils.longTo00(startTime), endTime);
            renderSchemes(localdata);
        }
    }


    private void renderSchemes(List<Overtime> overtimes) {
        // Each record becomes one day entry keyed by that day's toString; a later record with an
        // equal key replaces the earlier one in the map.
        HashMap<String, com.haibin.calendarview.Calendar> schemes = new HashMap<>();
        for (int i = 0; i < overtimes.size(); i++) {
            Overtime schemeBean = overtimes.get(i);
            java.util.Calendar schemeCalendar = java.util.Calendar.getInstance();
            // Record dates are parsed from yyyy-MM-dd HH:mm:ss strings into millis, then split
            // into year, 1-based month and day for the calendar library.
            schemeCalendar.setTime(new Date(DateUtils.getLongDate(schemeBean.getDate(), "yyyy-MM-dd HH:mm:ss").longValue()));
            com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
            calendar.setYear(schemeCalendar.get(java.util.Calendar.YEAR));
            calendar.setMonth(schemeCalendar.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(schemeCalendar.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setSchemeColor(0xFFAACC44);
            calendar.setScheme("");

            com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
            scheme.setType(1);
            calendar.addScheme(scheme);

            // The Overtime record is carried on the scheme, so onCalendarSelect can read its type
            // when the day is tapped.
            scheme.setObj(schemeBean);
            schemes.put(calendar.toString(), calendar);
        }
        if (mCalendarView != null) {
            mCalendarView.setSchemeDate(schemes);
        }

        // The statistics use the field startTime, the start of the loaded range, not the tapped
        // day.
        updateStatistics(startTime, overtimes);

    }


    // 月底累计加班
    private void updateStatistics(Long nowTime, List<Overtime> overtimes) {
        String testTime = "nowTimenowTimenowTimenowTime" + DateUtils.l2s(nowTime, "yyyy-MM-dd");
        BigDecimal weekendSalary = SalaryUtils.getNumber(Constents.DayType.WEEKEND.getRateKey());
        BigDecimal sundaySalary = SalaryUtils.getNumber(Constents.DayType.SUNDAY.getRateKey());
        BigDecimal holidaySalary = SalaryUtils.getNumber(Constents.DayType.FESTIVAL.getRateKey());

        // The callback receives a Double array. Indexes 0 to 3 are summed into the hours figure
        // and 7 to 9 into the money figure, so values 1,2,0,0 and 10,5,0 give 3 hours and 15
        // money.
        OvertimeSql.getOvertimeSql().getOvertimesByList(OvertimeSql.getCheckInOvertimes(overtimes, nowTime), new OvertimeSql.OverTimeCallBack() {
            @Override
            public void getOverTimes(Double[] times) {
                String salaryText = "nowTimenowTimenowTimenowTime" + weekendSalary + "  " + sundaySalary + "   " + holidaySalary + "   ";
                Constents.overtimeMultiplier = times[0] + times[1] + times[2] + times[3];
                double overtimeMoney = times[7] + times[8] + times[9];
                Constents.hourlyRate = times[7] + times[8] + times[9];
                // The views may already be unbound when the callback arrives; this check then
                // stops the text updates, after the Constents values have been set.
                if (overtimesMoney == null)
                    return;
                overtimesMoney.setText(Utils.doubleToString(overtimeMoney));
                overtimesHour.setText(ComputeNumber.format(Constents.overtimeMultiplier, ""));
                java.util.Calendar today = java.util.Calendar.getInstance();
                today.setTimeInMillis(nowTime);
                // The attendance period starts at midnight on the stored checking day of nowTime's
                // month and ends one millisecond before that day next month. A checking day of 10
                // in May gives 10 May 00:00 to 9 June 23:59:59.999.
                int checkDate = SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking").intValue();
                today.set(java.util.Calendar.DAY_OF_MONTH, checkDate);
                today.set(java.util.Calendar.MINUTE, 0);
                today.set(java.util.Calendar.HOUR_OF_DAY, 0);
                today.set(java.util.Calendar.SECOND, 0);
                today.set(java.util.Calendar.MILLISECOND, 0);
                long startTime = today.getTimeInMillis();
                today.add(java.util.Calendar.MONTH, 1);
                long endTime = today.getTimeInMillis() - 1;

                // These replace the loaded-range values, so the detail button sends the attendance
                // period.
                CalendarActivity.this.startTime = startTime;
                CalendarActivity.this.endTime = endTime;
                overtimes_days.setText(Constents.startDay + "");
                leave_days.setText(Constents.cycleType + "");
                attendence.setText(TimeUtils.millis2String(startTime, "MM月dd日") + "——" + TimeUtils.millis2String(endTime, "MM月dd日"));

            }
        });

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The day is stored for later reloads triggered by the updateOverTimes event.
        selectedCalendar = calendar;
        String timeTxt = "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay();

        mTextMonthDay.setText(calendar.getYear() + "-"
                + calendar.getMonth() + "-" + calendar.getDay()
                + " " + DateUtils.weekStr(selectedCalendar.getTimeInMillis()));
        // isClick true means the user tapped a day, which opens the add-record screen for that
        // date; any other selection reloads data from the server.
        if (isClick) {
            List<com.haibin.calendarview.Calendar.Scheme> schemes = calendar.getSchemes();
            if (schemes != null && schemes.size() > 0) {
                // Only the first scheme's record decides the form. LEAVE opens the leave type; the
                // other three known types, and days without a marker, open the overtime type. An
                // unknown type opens nothing.
                Overtime overtime = (Overtime) schemes.get(0).getObj();
                if (Constents.RecordType.ALL.name().equals(overtime.type)) {
                    ServiceUtils.getInstance().startAddOverTimeActivity(this, Utils.CalendarSelect(calendar.getYear(), calendar.getMonth(), calendar.getDay()), ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_CALENDAR);

                } else if (Constents.RecordType.EMPTY.name().equals(overtime.type)) {
                    ServiceUtils.getInstance().startAddOverTimeActivity(this, Utils.CalendarSelect(calendar.getYear(), calendar.getMonth(), calendar.getDay()), ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_CALENDAR);

                } else if (Constents.RecordType.WORK.name().equals(overtime.type)) {
                    ServiceUtils.getInstance().startAddOverTimeActivity(this, Utils.CalendarSelect(calendar.getYear(), calendar.getMonth(), calendar.getDay()), ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_CALENDAR);

                } else if (Constents.RecordType.LEAVE.name().equals(overtime.type)) {
                    ServiceUtils.getInstance().startAddOverTimeActivity(this, Utils.CalendarSelect(calendar.getYear(), calendar.getMonth(), calendar.getDay()), ServiceUtils.TYPE_LEAVE, ServiceUtils.FROMPAGE_CALENDAR);

                }
            } else {
                ServiceUtils.getInstance().startAddOverTimeActivity(this, Utils.CalendarSelect(calendar.getYear(), calendar.getMonth(), calendar.getDay()), ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_CALENDAR);
            }
        } else {
            loadOvertimes(calendar, true);
        }

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }


    @OnClick
    @Override
    public void onClick(View view) {
        // All five buttons share this handler, wired through the view binding, and are told apart
        // by view id.
        if (view.getId() == R.id.finish) {
            finish();
        } else if (view.getId() == R.id.iv_today) {
            mCalendarView.scrollToCurrent();
        } else if (view.getId() == R.id.calendar_left) {
            mCalendarView.scrollToPre();
        } else if (view.getId() == R.id.calendar_right) {
            mCalendarView.scrollToNext();
        } else if (view.getId() == R.id.tv_detail) {
            Intent intent = new Intent(CalendarActivity.this, StatisticsActivity.class);
            // Sends the range last stored in the fields; endTime is still 0 if no statistics
            // callback has run yet.
            intent.putExtra("selectStartTime", startTime);
            intent.putExtra("selectEndTime", endTime);
            startActivityChecked(this, intent);
            ApiUtils.report("calendar_details");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus joined in findViews, so events stop reaching a destroyed
        // activity.
        EventUtils.eventBus.f(this);
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityChecked(Activity activity, Intent intent) {
        // The trace line is logged even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
