/*
 * Converts between the calendar view's Calendar, whose months run 1–12, and java.util.Date, whose
 * calendar months run 0–11. The start and end helpers give the first and last millisecond of a day
 * in the default time zone. create copies only the year, month and day of a Date, so the time of
 * day is dropped.
 */
package com.example.a14409.overtimerecord.utils;

import com.haibin.calendarview.Calendar;

import java.util.Date;

public class CalendarUtils {
    public static Date obDayStartTime(Calendar day){
        java.util.Calendar startCal = java.util.Calendar.getInstance();
        // The month is shifted down by one for java.util.Calendar: a day in month 3 is set with 2.
        startCal.set(day.getYear(), day.getMonth()-1, day.getDay(), 0
                , 0, 0);
        startCal.set(java.util.Calendar.MILLISECOND, 0);
        return startCal.getTime();
    }

    public static Date obDayEndTime(Calendar day){
        java.util.Calendar endCal = java.util.Calendar.getInstance();
        // Ending at 23:59:59.999 lets a day's range be used inclusively without touching the next
        // day.
        endCal.set(day.getYear(), day.getMonth()-1, day.getDay(), 23
                , 59, 59);
        endCal.set(java.util.Calendar.MILLISECOND, 999);
        return endCal.getTime();
    }

    public static Calendar create(Date date) {
                java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        return create(calendar);
    }
    private static Calendar create(java.util.Calendar calendar) {
        Calendar calendar1 = new Calendar();
        calendar1.setYear(calendar.get(java.util.Calendar.YEAR));
        // Adds one to map the 0-based month back, so 2 becomes 3.
        calendar1.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        calendar1.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar1;
    }
}
