/*
 * Static conversions between date strings, Date objects and epoch milliseconds built on
 * SimpleDateFormat, plus day and minute arithmetic. Every call creates its own SimpleDateFormat,
 * so the methods share no mutable state; parsing and formatting use the default time zone and,
 * apart from the US-locale parser in GTMDateToString, the default locale. l2s is the common
 * formatter behind the timestamp helpers, and stringToDate is the parser behind getLongDate and
 * stringToLong. Failures are mostly swallowed: the helpers print the error and fall back to the
 * input string, an empty string, the current time or 0.
 */
package com.jalbedor.baselibrary.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date工具类
 */
public class DateUtils {


    // 格式化日
    public static final String FORMAT_TYPE_DAY = "dd";
    // 格式化年
    public static final String FORMAT_TYPE_DATE_YYYY = "yyyy";
    public static final String FORMAT_TYPE_DATE_MM = "MM";//月
    public static final String FORMAT_TYPE_DATE_DD = "dd";//日
    public static final String FORMAT_TYPE_H_M = "";
    public static final String FORMAT_TYPE_H_M_2 = "";
    public static final String FORMAT_TYPE_DATE2 = "";
    public static final String FORMAT_TYPE_H_m = "";
    public static final String FORMAT_TYPE_H_m_s = "";
    public static final String FORMAT_TYPE_Hms = "";
    public static final String FORMAT_TYPE_M_D = "";
    // 日期格式化类型1
    public static final String FORMAT_TYPE_1 = "yyyy年MM月dd日 HH:mm:ss";
    public static final String FORMAT_TYPE_2 = "";
    public static final String FORMAT_TYPE_MONTH_2 = "";
    public static final String FORMAT_TYPE_2_1 = "";
    public static final String FORMAT_TYPE_3 = "";

    public static final String FORMAT_TYPE_7 = "";
    public static final String FORMAT_TYPE_4 = "";

    public static final String FORMAT_TYPE_DATE = "yyyy-MM-dd";

    public static final String FORMAT_TYPE_DATE_2 = "";

    public static final String FORMAT_TYPE_DATE_3 = "yyyy/MM/dd";


    public static final String FORMAT_TYPE_MONTH = "MM.yyyy";

    public static final String FORMAT_TYPE_8 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_TYPE_9 = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_TYPE_5 = "dd MM.yyyy";
    public static final String FORMAT_TYPE_6 = "dd/MM yyyy";
    /**
     * Parses time with a fixed US-locale pattern and reformats it with format in the default
     * locale; if parsing fails, the input is returned unchanged.
     */
    public static String GTMDateToString(String time, String format) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("", Locale.US);
        try {
            Date date = dataFormat.parse(time);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            String str = sdf.format(date);
            return str;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Formats the current wall-clock time with the given pattern through l2s.
     */
    public static String currentTime(String format) {
        return l2s(System.currentTimeMillis(), format);
    }

    /**
     * 获取当前日期是星期几<br>
     * <p>
     * 毫秒数
     * @return 当前日期是星期几
     */
    public static String weekStr(long millis) {
        // Uses the default time zone, so the same millis can fall on different weekdays in
        // different zones; DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7) and each case picks
        // that day's label.
        Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis(millis);
        int w = cal.get(Calendar.DAY_OF_WEEK);

        String week = "";
        switch (w) {
            case Calendar.SUNDAY:
                week = "";
                break;
            case Calendar.MONDAY:
                week = "";
                break;
            case Calendar.TUESDAY:
                week = "";
                break;
            case Calendar.WEDNESDAY:
                week = "";
                break;
            case Calendar.THURSDAY:
                week = "";
                break;
            case Calendar.FRIDAY:
                week = "";
                break;
            case Calendar.SATURDAY:
                week = "";
                break;
        }
        return week;
    }


    public static Date strToDateLong(String strDate, String FORMAT_TYPE_DATE) {
        // The ParsePosition overload returns null instead of throwing when strDate does not match,
        // so callers must check for null; text after the matched part is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_TYPE_DATE);
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    /**
     * 将日期转换为字符串
     *
     * @param date   ：需要转换的日期对象
     * @param format ：日期格式
     * @return String
     */
    public static String dateToString(Date date, String format) {
        String resultDate = "";
        // Any failure, such as a bad pattern or a null date, is printed and yields an empty
        // string.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            resultDate = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultDate;
    }


    /**
     * 获取两个日期之间相差的天数
     *
     * @param date String 日期
     * @return int 天数
     */
    public static int differentDaysByMillisecond(String date, String date2, String format) {
        // Both strings must match format: a mismatch makes strToDateLong return null and the
        // getTime call below throw.
        Date d1 = strToDateLong(date, format);
        Date d2 = strToDateLong(date2, format);
        //相差的天数
        int days = (int) ((d2.getTime() - d1.getTime()) / (1000 * 3600 * 24));
        return days;
    }

    /**
     * long类型时间戳转时间
     */
    public static String formatDateTime(String time) {
        // A string of digits is read as epoch milliseconds and formatted yyyy-MM-dd in the default
        // time zone; anything Long.parseLong rejects is returned as given.
        try {
            long longTime = Long.parseLong(time);
            return l2s(longTime, "yyyy-MM-dd");
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return time;
        }
    }

    //时间戳格式化
    public static String getDate(String time){
        try {
            long longTime = Long.parseLong(time);
            return l2s(longTime,"yyyy-MM-dd");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Non-numeric input longer than 11 characters that contains '-' is cut to its first 10, so
        // text shaped like yyyy-MM-dd HH:mm:ss keeps only the yyyy-MM-dd part; shorter strings
        // pass through whole.
        if (time.length() > 11){
            if (time.contains("-")){
                time=time.substring(0,10);
            }
        }
        return time;
    }

    /**
     * Same conversion as formatDateTime, including returning unparseable input unchanged.
     */
    public static String getDateYYYYMMDD(String time) {
        try {
            long longTime = Long.parseLong(time);
            return l2s(longTime, "yyyy-MM-dd");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Like getDate(String) but with the caller's pattern and without trimming non-numeric input.
     */
    public static String getDate(String time,String patten){
        try {
            long longTime = Long.parseLong(time);
            return l2s(longTime,patten);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * 两个时间戳之间相差的整天数
     */
    public static long getDistanceTime(long str1, long str2) {
        long time1;
        long time2;
        // The two values are sorted so time1 is the later one, keeping the result non-negative;
        // the gap is then divided by 86,400,000 ms and truncated, so values 90,000,000 ms apart
        // give 1.
        if (str1 < str2) {
            time2 = str1;
            time1 = str2;
        } else {
            time2 = str2;
            time1 = str1;
        }
        long days = (time1 - time2) / (1000 * 60 * 60 * 24);
        return days == 0 ? 0 : days;
    }

    /**
     * 日期转换long类型
     */
    public static Long getLongDate(String time, String format) {
        // Strings containing '-' are treated as formatted dates, and a parse failure there yields
        // the current time through stringToDate; anything else must be plain milliseconds, and a
        // non-numeric string without '-' gives 0.
        if (time.contains("-")) {
            return stringToDate(time, format).getTime();
        }
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (time.contains("-")) {
                return stringToDate(time, format).getTime();
            }

        }
        return 0L;
    }

    /**
     * 小时分钟转分钟
     *
     * @param hm "8:00"
     * @return 480 分钟
     */
    public static int hmToLong(String hm) {
        // Unless splitting on ':' yields exactly two parts, 0 is returned; a non-numeric part
        // throws NumberFormatException. For example, 8:30 gives 8 * 60 + 30 = 510.
        String[] ss = hm.split(":");
        if (ss.length != 2) {
            return 0;
        }
        return Integer.valueOf(ss[0]) * 60 + Integer.valueOf(ss[1]);
    }

    /**
     * @param strDate    日期字符串
     * @param patternStr 日期格式
     * @return 毫秒值
     * @throws ParseException
     */
    public static long stringToLong(String strDate, String patternStr) throws ParseException {
        // stringToDate falls back to the current time on a parse error, so a bad string yields the
        // current millis here.
        Date date = stringToDate(strDate, patternStr);
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    public static Date stringToDate(String strDate, String patternStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(patternStr);
        // Instead of null, a failed parse returns a new Date holding the current time.
        try {
            return dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    public static String l2s(long millis, String patternStr) {
        // Formats in the default time zone and locale; an invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(patternStr);
        return sdf.format(new Date(millis));
    }

    /**
     * 毫秒值转当天 00 点的时间戳
     */
    public static long longTo00(long millis) {
        // Formatting to yyyy-MM-dd and parsing that back drops the time of day: a moment at 15:30
        // local time becomes 00:00 of the same day in the default time zone.
        String founChannelDate = l2s(millis, "yyyy-MM-dd");
        long changeFoundChannelDate = getLongDate(founChannelDate, "yyyy-MM-dd");
        return changeFoundChannelDate;
    }


}
