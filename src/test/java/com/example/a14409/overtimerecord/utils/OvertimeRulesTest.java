/*
 * Checks OvertimeSql.getOvertimesByDate, which sums the overtime and leave records stored through
 * DBUtils within one pay cycle into a Double array. The checking day saved in SaveShare sets where
 * a cycle starts, and SalaryUtils numbers give the hourly rates. Each test begins with cleared
 * preferences and DB.weakReference set to null.
 */
package com.example.a14409.overtimerecord.utils;

import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;

/** The pay-cycle window, the rate x hours + subsidy rule and the leave deduction rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OvertimeRulesTest {

    @Before
    public void setUp() {
        SPUtils.getInstance().clear(true);
        SalaryUtils.salary.clear(true);
        ReflectionHelpers.setStaticField(DB.class, "weakReference", null);
    }

    /**
     * c.clear() leaves no time of day, so every record sits at local midnight; the fixed year
     * keeps the weekdays fixed.
     */
    private static long day(int month, int date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, month, date);
        return c.getTimeInMillis();
    }

    /**
     * The id is the date plus the hour, so records on different days get different ids.
     */
    private static void record(long date, String type, String multiple, int hour, int minute, String subsidy, int hourMoney) {
        Overtime o = new Overtime();
        o.setId(date + hour);
        o.setDate(String.valueOf(date));
        o.setType(type);
        o.multiple = multiple;
        o.hour = hour;
        o.minute = minute;
        o.setPriceSubsidy(subsidy);
        o.setHourMoney(hourMoney);
        DBUtils.insertOverTime(o);
    }

    @Test
    public void aCycleFromTheCheckingDaySumsRateTimesHoursPlusSubsidyAndLeave() {
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "checking", "25");
        SalaryUtils.setNumber("overtime_sunday", "67.50");   // workday rate
        SalaryUtils.setNumber("overtime_weekend", "90.00");  // weekend rate
        // With checking day 25, a date in March selects 25 March to 24 April, so the records of 24
        // March and 25 April are left out.
        record(day(Calendar.MARCH, 24), "WORK", "WEEKEND", 7, 0, "0", 0);      // before the cycle
        // Multiple WEEKEND is paid at the overtime_sunday number and SUNDAY at overtime_weekend,
        // as the expected pay shows.
        record(day(Calendar.MARCH, 25), "WORK", "WEEKEND", 2, 0, "10", 0);     // first day
        record(day(Calendar.APRIL, 1), "WORK", "OTHER", 1, 30, "0", 4550);     // custom 45.50 on a Wednesday
        record(day(Calendar.APRIL, 24), "WORK", "SUNDAY", 3, 0, "20", 0);      // last day
        record(day(Calendar.APRIL, 25), "WORK", "WEEKEND", 5, 0, "0", 0);      // next cycle
        Overtime leave = new Overtime();
        leave.setId(1L);
        leave.setDate(String.valueOf(day(Calendar.APRIL, 2)));
        leave.setType("LEAVE");
        leave.setLeaveHour(4);
        leave.setLeaveHourMoney(4598);                                          // 1x of 45.98
        DBUtils.insertOverTime(leave);

        // A one-slot array lets the lambda store the result; the array is read right after the
        // call, so the callback must have run by then.
        final Double[][] got = new Double[1][];
        OvertimeSql.getOvertimeSql().getOvertimesByDate(new java.util.Date(day(Calendar.MARCH, 10)), doubles -> got[0] = doubles, false);

        // hours: workday 2 + 1.5 custom, weekend 3; subsidies 30; leave 4 h = -183.92;
        // pay: 67.50 x 2 + 10 + 45.50 x 1.5 = 213.25, 90 x 3 + 20 = 290.
        assertArrayEquals(new Double[]{3.5, 3.0, 0.0, 0.0, 30.0, 4.0, -183.92, 213.25, 290.0, 0.0}, got[0]);
    }
}
