/*
 * Checks two utilities under Robolectric: DateUtils.longTo00 against a day's local midnight built
 * with Calendar, and the hourly wage SalaryUtils derives from a monthly salary.
 */
package com.example.a14409.overtimerecord.utils;

import com.example.a14409.overtimerecord.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DataRulesTest {

    @Test
    public void longTo00GivesLocalMidnightOfTheSameDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2021, Calendar.MARCH, 14, 17, 45, 12);
        long time = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        assertEquals(calendar.getTimeInMillis(), DateUtils.longTo00(time));
    }

    @Test
    public void hourSalaryIsDerivedFrom174MonthlyHours() {
        // With the stored hourly wage at 0, getHourSalary derives it: 5000 / 174 = 28.7356...,
        // expected as 28.74, at two places.
        SalaryUtils.setSalary("5000");
        SalaryUtils.setHourSalary("0");

        assertEquals(new BigDecimal("28.74"), SalaryUtils.getHourSalary());
    }
}
