/*
 * Drives the app's statistics screens end to end under Robolectric. Each test starts from a
 * cleared install, runs the first-run form with a salary of 8000 through AppHost, and finds the
 * overtime and subsidy that setUp wrote straight into the database. setUp has to finish before any
 * test runs, because every fixture date hangs off the monday field it computes. freshInstall has
 * to run before AppHost, so that no earlier test's preferences or database leak in. Several tests
 * open the hub with rl_statistics and step back a month with the_left to reach the fixture month.
 * One test calls OvertimeSql's totalling directly with records built by hand.
 */
package com.example.a14409.overtimerecord.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.ui.activity.YearAccountActivity;
import com.example.a14409.overtimerecord.ui.view.ScrollGroup;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SaveShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Statistics hub, its three tabs and the week report, worked from the app's start by a new user
 * (salary 8000 over 21.75 days x 8 h gives 45.98 an hour: workday rate 68.97, weekend 91.96,
 * holiday 137.94) with
 * overtime on Monday 2 h and Tuesday 1.5 h (workday) and Saturday 4 h (weekend) of the first full
 * week of last month, and a subsidy of 100 in that month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StatisticsReportJobsTest {
    // 3.5 h x 68.97 + 4 h x 91.96
    private static final String PAY = "609.24";
    private AppHost host;
    /**
     * Midnight of the first Monday on or after the 1st of last month. For example, if the 1st is a
     * Thursday, the loop adds four days to reach Monday the 5th, and the Saturday record falls on
     * the 10th. Every record then lies between the 1st and the 12th, inside last month's window.
     */
    private Calendar monday;

    @Before
    public void setUp() throws Exception {
        // Runs before AppHost starts, so the first-run form writes into empty stores rather than
        // into values kept from an earlier test.
        freshInstall();
        host = new AppHost().firstRun("8000");
        monday = Calendar.getInstance();
        monday.set(Calendar.DAY_OF_MONTH, 1);
        monday.add(Calendar.MONTH, -1);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        // Walks forward one day at a time from 00:00:00.000, so the fixture dates stay at the
        // start of their days.
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            monday.add(Calendar.DATE, 1);
        }
        // The multiples are used as the app names them. Per the rate keys checked in
        // AppStartJobsTest, WEEKEND carries 68.97 and SUNDAY carries 91.96. So Monday and Tuesday
        // are priced at the workday rate and Saturday (day 5) at the weekend rate. The three shift
        // names feed the shift tab's counts.
        addOvertime(0, 2, 0, "WEEKEND", "DAY_SHIFT");
        addOvertime(1, 1, 30, "WEEKEND", "MORNING_SHIFT");
        addOvertime(5, 4, 0, "SUNDAY", "EVENING_SHIFT");
        // A subsidy with category "0" and price 100, stamped with the fixture month as yyyyMM. The
        // monthly tab shows it as 100.00 and shows its name in tv_monthly_money_name.
        PriceTypeBean subsidy = new PriceTypeBean("meal");
        subsidy.setCategory("0");
        subsidy.setPrice("100");
        subsidy.setDate(new SimpleDateFormat("yyyyMM").format(monday.getTime()));
        DB.priceTypeDao().insert(subsidy);
    }

    /** Robolectric keeps statics between tests: forget the cached preferences and databases. */
    @SuppressWarnings("unchecked")
    private static void freshInstall() throws Exception {
        // Reads SPUtils' private static map of instances by reflection and clears each one with a
        // synchronous commit (the true argument), because those instances outlive a single test.
        Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        map.setAccessible(true);
        for (SPUtils sp : ((Map<String, SPUtils>) map.get(null)).values()) {
            sp.clear(true);
        }
        // Nulls DB's two static reference fields, so that no database object opened by a previous
        // test is reused.
        for (String name : new String[]{"weakReference", "planWeakReference"}) {
            Field db = DB.class.getDeclaredField(name);
            db.setAccessible(true);
            db.set(null, null);
        }
    }

    /**
     * Writes one overtime record through DBUtils, dated the given number of days after monday. The
     * date is stored as epoch millis in decimal text. For example, (1, 1, 30) is Tuesday, 1 h 30
     * min.
     */
    private void addOvertime(int day, int hour, int minute, String multiple, String shift) {
        Calendar c = (Calendar) monday.clone();
        c.add(Calendar.DATE, day);
        Overtime o = new Overtime();
        o.date = String.valueOf(c.getTimeInMillis());
        o.hour = hour;
        o.minute = minute;
        o.multiple = multiple;
        o.classes = shift;
        DBUtils.insertOverTime(o);
    }

    /** Opens the statistics from the home tab and steps back to last month. */
    private void openLastMonthStatistics() {
        // the_left moves the window back one month, to where setUp placed the records.
        host.click("rl_statistics");
        host.click("the_left");
    }

    /**
     * Builds the window text the hub shows for a start day: from start to the day before the same
     * date next month, as MM.dd — MM.dd. For example, 1 March gives 03.01 — 03.31, and 15 March
     * gives 03.15 — 04.14.
     */
    private static String window(Calendar start) {
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DATE, -1);
        SimpleDateFormat f = new SimpleDateFormat("MM.dd");
        return f.format(start.getTime()) + " — " + f.format(end.getTime());
    }

    @Test
    public void statisticsHubShowsTheMonthAndMovesByMonth() {
        // Only the day of the month matters here, because window() prints just month and day.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        host.click("rl_statistics");
        assertEquals("StatisticsActivity", host.top().getClass().getSimpleName());
        assertEquals(window(first), host.text("data"));
        host.click("the_left");
        first.add(Calendar.MONTH, -1);
        assertEquals(window(first), host.text("data"));
        // iv_back leaves the hub and returns to MainActivity.
        host.click("iv_back");
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void overtimeTabTotalsTheMonth() {
        host.click("rl_statistics");
        // This month's window holds none of last month's three work days.
        assertEquals("0", host.text("add_day"));
        host.click("the_left");
        // 3.5 h x 68.97 = 241.395 and 4 h x 91.96 = 367.84, which total 609.235, shown rounded as
        // 609.24.
        assertEquals(PAY, host.text("add_money"));
        assertEquals("3", host.text("add_day"));
        // 7.50 = 2 + 1.5 + 4 h. work_hour and sunday_hour split this as 3.5 and 4, and the
        // festival bucket stays empty.
        assertEquals("7.50", host.text("add_hour"));
        assertEquals("3.5hour", host.text("work_hour"));
        assertEquals("¥ 241.40", host.text("work_money"));
        assertEquals("4hour", host.text("sunday_hour"));
        assertEquals("¥ 367.84", host.text("sunday_money"));
        assertEquals("¥ 0.00", host.text("festival_money"));
    }

    @Test
    public void monthlyTabShowsSalaryOvertimeSubsidyAndNetPay() {
        openLastMonthStatistics();
        assertEquals("8000.00", host.text("monthly_base_salary"));
        assertEquals(PAY, host.text("monthly_overtime_money"));
        assertEquals("7.50小时", host.text("monthly_base_hours"));
        assertEquals("100.00", host.text("monthly_subsidy_total"));
        assertEquals("0.00", host.text("monthly_leave_total"));
        // 8709.24 = 8000 base + 609.24 overtime + 100 subsidy - 0 leave.
        assertEquals("8709.24", host.text("monthly_money"));
        assertEquals("meal", host.text("tv_monthly_money_name"));
    }

    @Test
    public void shiftTabCountsEachShiftInTheWindow() {
        openLastMonthStatistics();
        ((ViewPager) host.view("tab_vp")).setCurrentItem(2);
        // Page 2 of tab_vp is the shift tab. settle lets the page switch finish before its texts
        // are read.
        host.settle();
        // The Saturday EVENING_SHIFT record is expected under night_shift. middle_shift and
        // reset_day have no records. Each count carries a trailing space.
        assertEquals("1 ", host.text("day_shift"));
        assertEquals("1 ", host.text("morning_shift"));
        assertEquals("0 ", host.text("middle_shift"));
        assertEquals("1 ", host.text("night_shift"));
        assertEquals("0 ", host.text("reset_day"));
    }

    /**
     * Native graphics give the saved report bitmap real pixels, so the PNG written to disk is not
     * empty.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weekReportShowsTheWeekMasksPaySavesAndShares() {
        host.click("rl_statistics");
        host.click("weekly_info");
        Calendar thisMonday = Calendar.getInstance();
        while (thisMonday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            thisMonday.add(Calendar.DATE, -1);
        }
        // Counts whole weeks between this week's Monday, which keeps the current time of day, and
        // the fixture Monday at midnight. Rounding absorbs the hours left over and any
        // daylight-saving hour. For example, 35 days 10 h apart is 5.06 weeks, which gives 5
        // clicks of weekly_date_left.
        long weeks = Math.round((thisMonday.getTimeInMillis() - monday.getTimeInMillis()) / (7 * 86400000d));
        for (int i = 0; i < weeks; i++) {
            host.click("weekly_date_left");
        }
        // Three of the seven days hold overtime. The average 2.50 is 7.50 h spread over those 3
        // days.
        assertEquals("3/7", host.text("max_day"));
        assertEquals("7.50", host.text("weekly_hours"));
        assertEquals("2.50", host.text("weekly_hours_average"));
        assertEquals("2", host.text("weekly_days"));
        // three rows and the export button
        assertEquals(4, ((ViewGroup) host.view("weekly_views")).getChildCount());
        assertTrue(host.text("info"), host.text("info").endsWith("Overtime pay609.23"));
        // iv_hide replaces the pay at the end of info with ****.
        host.click("iv_hide");
        assertTrue(host.text("info"), host.text("info").endsWith("Overtime pay****"));

        Activity report = host.top();
        // save asks for the storage permission. Robolectric does not answer on its own, so the
        // test grants the permission and hands the result back to the report activity with the
        // request's own code.
        host.click("save");
        ShadowActivity.PermissionsRequest request = shadowOf(report).getLastRequestedPermission();
        shadowOf(report).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        report.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        host.settle();
        // Exactly one .PNG in the external cache directory means the save wrote a single image.
        String[] saved = report.getExternalCacheDir().list((dir, name) -> name.endsWith(".PNG"));
        assertEquals(Arrays.toString(saved), 1, saved.length);
        assertTrue(new File(report.getExternalCacheDir(), saved[0]).length() > 0);
        // the card drawn into that first image carries the week, not its placeholders
        assertEquals("3/7", host.text("max_day_share"));
        assertEquals("7.50", host.text("weekly_hours_share"));

        // share opens ShareActivity with the same week figures and keeps the pay masked, as it was
        // when hidden.
        host.click("share");
        assertEquals("ShareActivity", host.top().getClass().getSimpleName());
        assertEquals("3/7", host.text("share_max"));
        assertEquals("7.50", host.text("share_hour"));
        assertEquals("2.50", host.text("share_average"));
        assertEquals("2", host.text("share_day"));
        assertTrue(host.text("share_info").endsWith("Overtime pay****"));
    }

    @Test
    public void yearAccountScrollsItsGroupByHalfTheScreen() {
        // setup() takes YearAccountActivity, started with an empty intent, through to resumed.
        Activity a = Robolectric.buildActivity(YearAccountActivity.class, new Intent()).setup().get();
        ScrollGroup group = a.findViewById(com.jalbedor.world.overtimerecord.R.id.mScrollGroup);
        View wide = new View(a);
        // A child three times the group's width gives the group room to scroll. Measuring and
        // laying out at the group's own size puts that child in place without a window pass.
        wide.setMinimumWidth(group.getWidth() * 3);
        group.addView(wide);
        group.measure(View.MeasureSpec.makeMeasureSpec(group.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(group.getHeight(), View.MeasureSpec.EXACTLY));
        group.layout(group.getLeft(), group.getTop(), group.getRight(), group.getBottom());
        int half = a.getResources().getDisplayMetrics().widthPixels / 2;
        // Advances the main looper's clock. After 2.1 s the group has scrolled half the screen
        // width. After a further 2 s it has scrolled twice that, capped at twice the group's
        // width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(half, group.getScrollX());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Math.min(2 * half, group.getWidth() * 2), group.getScrollX());
    }

    /** The home tab's week report is for VIP users; a new user is sent to the subscription. */
    @Test
    public void weekReportFromHomeAsksNonVipToSubscribe() {
        // A user fresh from the first-run form is not VIP, so rl_week on the home tab brings
        // SubscribeActivity to the top.
        host.click("rl_week");
        assertEquals("SubscribeActivity", host.top().getClass().getSimpleName());
    }

    /** Buckets by day type: custom-rate records price themselves and land by weekday. */
    @Test
    public void overtimeTotalsBucketByDayTypeAndCustomRate() {
        // Three records on the fixture week's Saturday, none of them written to the database: a
        // custom-rate OTHER record, a leave, and one FESTIVAL hour.
        Overtime custom = new Overtime();
        custom.date = String.valueOf(monday.getTimeInMillis() + 5 * 86400000L);
        custom.hour = 2;
        custom.multiple = "OTHER";
        custom.hourMoney = 5000;
        custom.priceSubsidy = "10";
        Overtime leave = new Overtime();
        leave.date = custom.date;
        leave.type = "LEAVE";
        leave.leaveHour = 2;
        leave.leaveHourMoney = 2000;
        Overtime festival = new Overtime();
        festival.date = custom.date;
        festival.hour = 1;
        festival.multiple = "FESTIVAL";
        // The one-element array lets the lambda hand the result back. Reading it right after the
        // call relies on the callback having run before getOvertimesByList returns.
        final Double[][] out = new Double[1][];
        OvertimeSql.getOvertimeSql().getOvertimesByList(Arrays.asList(custom, leave, festival), d -> out[0] = d);
        // Saturday custom record: 2 h x 50 + 10 to the weekend pay; festival 1 h x 137.94.
        assertEquals(2.0, out[0][1], 1e-6);
        assertEquals(110.0, out[0][8], 1e-6);
        assertEquals(137.94, out[0][9], 1e-6);
        assertEquals(0.0, out[0][4], 1e-6);
        // -40 matches the 2 leave hours with leaveHourMoney 2000 read as 20 an hour and counted
        // against pay. Index 4 is expected to stay at zero.
        assertEquals(-40.0, out[0][6], 1e-6);
    }

    /** A checking day of 15 starts the window on the 15th and ends it the 14th of next month. */
    @Test
    public void checkingDayShiftsTheStatisticsWindow() {
        // Saves the cycle's first day under "checking" before the hub opens, so the window is
        // built from it.
        SaveShare.saveValue(host.top(), "checking", "15");
        host.click("rl_statistics");
        Calendar start = Calendar.getInstance();
        // Before the 15th, today belongs to the cycle that began on the 15th of last month. For
        // example, on 10 May the window is 04.15 — 05.14.
        if (start.get(Calendar.DAY_OF_MONTH) < 15) {
            start.add(Calendar.MONTH, -1);
        }
        start.set(Calendar.DAY_OF_MONTH, 15);
        assertEquals(window(start), host.text("data"));
    }
}
