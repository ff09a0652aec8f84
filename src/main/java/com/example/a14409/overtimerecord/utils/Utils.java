package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings used between screens. A day travels as "yyyy-MM-dd" (getShowDate, CalendarSelect,
 * getDateStr) and is read back with getStrDate.
 */
public class Utils {
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** "yyyy-MM-dd" of the date. */
    public static String getShowDate(Date date) {
        return format(date, DAY_PATTERN);
    }

    /** The day and month of the date, "MM-dd". */
    public static String getShowDate1(Date date) {
        return format(date, "MM-dd");
    }

    /** Month and day of the date, "MM-dd". */
    public static String getShowDateMD(Date date) {
        return format(date, "MM-dd");
    }

    /** The weekday of the date, e.g. "Monday". */
    public static String getShowDate2(Date date) {
        return format(date, "EEEE");
    }

    /**
     * Midnight of the "yyyy-MM-dd" day; an empty or unreadable string gives today's midnight.
     */
    public static Date getStrDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            try {
                return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    /** "yyyy-MM-dd" of the epoch milliseconds. */
    public static String getDateStr(long time) {
        return format(new Date(time), DAY_PATTERN);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getNowDateStr() {
        return getShowDate(new Date());
    }

    /** A calendar cell's day as "yyyy-MM-dd"; month runs from 1 to 12. */
    public static String CalendarSelect(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /** The month of a wage record, "yyyy-MM-" (callers strip the dashes or append the day). */
    public static String obWageName(Date date) {
        return format(date, "yyyy-MM-");
    }

    /** The date in the given pattern, e.g. "yyyyMM". */
    public static String obWageName(Date date, String pattern) {
        return format(date, pattern);
    }

    /** Two decimal places, rounded half-up. */
    public static String doubleToString(double value) {
        return ComputeNumber.format(value);
    }

    /**
     * The given day of the current month, or the month's last day when the month is shorter (a
     * pay-cycle start day).
     */
    public static int getMonth(int day) {
        Calendar calendar = Calendar.getInstance();
        return Math.max(1, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * The pay cycle holding today, as "MM.dd-MM.dd", for a cycle starting on the checking day
     * (1 when empty or unreadable). The cycle ends the day before the next cycle starts.
     */
    public static String CheckingDate(String checking) {
        int day = 1;
        try {
            day = Integer.parseInt(checking.trim());
        } catch (Exception e) {
            day = 1;
        }
        if (day < 1) {
            day = 1;
        }
        Calendar start = Calendar.getInstance();
        if (start.get(Calendar.DAY_OF_MONTH) < Math.min(day, start.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            start.add(Calendar.MONTH, -1);
        }
        start.set(Calendar.DAY_OF_MONTH, Math.min(day, start.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MONTH, 1);
        end.set(Calendar.DAY_OF_MONTH, Math.min(day, end.getActualMaximum(Calendar.DAY_OF_MONTH)));
        end.add(Calendar.DAY_OF_MONTH, -1);
        return format(start.getTime(), "MM.dd") + "-" + format(end.getTime(), "MM.dd");
    }

    /** Butter Knife's lookup, for the view bindings that import this class. */
    public static View findRequiredView(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    /** Butter Knife's typed lookup, for the view bindings that import this class. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
