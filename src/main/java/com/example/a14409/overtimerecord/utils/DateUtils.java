/*
 * Static helpers that convert between millisecond timestamps, Date objects and formatted strings.
 * Each call builds its own SimpleDateFormat, which uses the default locale and time zone; only
 * GTMDateToString fixes the US locale. Many methods accept either a numeric millisecond string or
 * formatted text. On a parse failure they fall back to the input string, the current time or 0
 * instead of throwing.
 */
package com.example.a14409.overtimerecord.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述:时间工具类
 */
public class DateUtils {

    /**
     * The pattern constants are SimpleDateFormat patterns, passed as formatType or rule to the
     * methods below.
     */
    public static final String FORMAT_TYPE_1 = "yyyy年MM月dd日 HH:mm:ss";
    public static final String FORMAT_TYPE_DATE_2 = "yyyy年MM月dd日";

    public static final String FORMAT_TYPE_H_M_2 = "HH时mm分";
    public static final String FORMAT_TYPE_M_D = "MM月dd日";

    public static final String FORMAT_TYPE_DATE_YYYY = "yyyy";

    public static final String FORMAT_TYPE_DATE_MM = "MM";

    public static final String FORMAT_TYPE_DATE_DD = "dd";

    public static final String FORMAT_TYPE_DAY = "dd";

    public static final String FORMAT_TYPE_DATE = "yyyy-MM-dd";

    /**
     * 默认时:分
     */
    public static final String FORMAT_TYPE_H_M = "HH:mm";
    public static final String FORMAT_TYPE_H_m_s = "HH:mm:ss";
    public static final String FORMAT_TYPE_H_m = "HHmm";
    public static final String FORMAT_TYPE_Hms = "HHmmss";

    //日期带时分
    public static final String FORMAT_TYPE_8 = "yyyy-MM-dd HH:mm";

    //自定义日期格式
    public static final String FORMAT_TYPE_2 = "MM/dd";
    public static final String FORMAT_TYPE_2_1 = "MM-dd";
    public static final String FORMAT_TYPE_3 = "yyyy年MM月dd日HH时mm分";
    public static final String FORMAT_TYPE_4 = "MM/dd-HH:mm";

    public static final String FORMAT_TYPE_DATE_3 = "yyyy/MM/dd";


    public static final String FORMAT_TYPE_9 = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_TYPE_MONTH = "MM.yyyy";
    public static final String FORMAT_TYPE_5 = "dd MM.yyyy";
    public static final String FORMAT_TYPE_6 = "dd/MM yyyy";
    public static final String FORMAT_TYPE_MONTH_2 = "yyyy年MM月";

    public static final String FORMAT_TYPE_7 = "MM.dd";
    public static final String FORMAT_TYPE_DATE2 = "yyyyMMdd";
    /**
     * Never returns null. Text that does not parse yields the current time.
     */
    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }


    /**
     * Returns null when the text does not match the pattern, because this overload of
     * SimpleDateFormat.parse reports failure that way rather than throwing.
     */
    public static Date strToDateLong(String time, String rule) {
        SimpleDateFormat format = new SimpleDateFormat(rule);
        ParsePosition pos = new ParsePosition(0);

        return (format.parse(time, pos));
    }


    /**
     * A numeric millisecond string becomes "yyyy-MM-dd". Any other input comes back unchanged.
     */
    public static String formatDateTime(String datetime) {
        String result = datetime;
        try {
            long time = Long.parseLong(datetime);
            result = l2s(time, FORMAT_TYPE_DATE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getDate(String datetime) {
        String result = datetime;
        try {
            long time = Long.parseLong(datetime);
            result = l2s(time, FORMAT_TYPE_DATE);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Non-numeric text longer than 11 characters that contains "-" is cut to its first 10
            // characters, which keeps the date part of a "yyyy-MM-dd HH:mm" string.
            if (datetime.length() > 11) {
                if (datetime.contains("-")) {
                    //处理字符串
                    result = datetime.substring(0, 10);
                }
            }
        }

        return result;
    }

    public static String getDate(String datetime, String type) {
        String result = datetime;
        try {
            long time = Long.parseLong(datetime);
            result = l2s(time, type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    //获取 yyyy-MM-dd
    public static String getDateYYYYMMDD(String datetime) {
        String result = datetime;
        try {
            long time = Long.parseLong(datetime);
            result = l2s(time, FORMAT_TYPE_DATE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 描述：获取指定格式的时间.
     *
     * @param strTime    the time
     * @param formatType the format type
     * @return the string
     */
    public static String dateToString(Date strTime, String formatType) {
        // Returns "" if formatting throws, for example on a null date or an invalid pattern.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(formatType);
            return formatter.format(strTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 字符串时间转毫秒
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        // Because stringToDate replaces unparseable text with the current time, such input yields
        // now, not 0.
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    /**
     * 获取当前时间
     */
    public static String currentTime(String formatType) {
        String time = l2s(System.currentTimeMillis(), formatType);
        return time;
    }

    public static String l2s(long s, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        String time = sdf.format(new Date(s));
        return time;
    }


    /**
     * Both strings must parse with the pattern. The result is the difference in whole days,
     * truncated toward zero, and negative when date2 is earlier: 36 hours apart gives 1.
     */
    public static int differentDaysByMillisecond(String date1, String date2, String type) {
        Date dataOne = strToDateLong(date1, type);
        Date dateTwo = strToDateLong(date2, type);

        /**
         * 1s = 1000ms
         * 1分钟 = 60000ms
         * 1小时 = 3600000ms
         * 1天 = 86400000ms
         */
        int days = (int) ((dateTwo.getTime() - dataOne.getTime()) / (1000 * 3600 * 24));
        return days;
    }


    /*
     * 将时间转换为时间戳
     */
    public static Long getLongDate(String data, String format) {
        Long stam;

        // Text with "-" is treated as a formatted date. Any other text must be numeric
        // milliseconds, or the result is 0.
        if (data.contains("-")) {
            // 处理年月日类型
            Date mDate = stringToDate(data, format);
            stam = mDate.getTime();
        } else {
            try {
                stam = Long.parseLong(data);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                if (data.contains("-")) {
                    Date mDate = stringToDate(data, format);
                    // 换成时间戳
                    stam = mDate.getTime();
                } else {
                    stam = 0l;
                }
            }
        }
        return stam;
    }


    //获取两个时间的差
    public static long getDistanceTime(long one, long two) {
        // Takes the absolute difference, converts it to whole minutes, then to whole days, so 36
        // hours gives 2160 minutes, which is 1 day.
        long mm = 0;
        mm = (one - two);
        if (one < two) {
            mm = (two - one);
        }
        long dd = 60 * 24;  //一天的分钟数
        mm = mm / (60 * 1000);
        long a = mm / dd;       //除一天的分钟(以分钟为单位) 得到天数
        return a != 0 ? a : 0;
    }

    public static String weekStr(long time) {
        String s = "";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday.
        switch (c.get(Calendar.DAY_OF_WEEK)) {

            case 1:
                s = "SUN";
                break;

            case 2:
                s = "MON";
                break;

            case 3:
                s = "TUE";
                break;

            case 4:
                s = "WED";
                break;

            case 5:
                s = "THU";
                break;

            case 6:
                s = "FRI";
                break;

            case 7:
                s = "SAT";
                break;

            default:
                break;

        }
        return s;
    }

    public static String GTMDateToString(String strTime, String formatType) {

        // Reads text in the form produced by Date.toString, with English day and month names. If
        // parsing fails, the input string is returned as it is.
        SimpleDateFormat sf = new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy",
                Locale.US);

        String GMTD = "";

        try {
            Date date = sf.parse(strTime);
            SimpleDateFormat formatter = new SimpleDateFormat(formatType);
            GMTD = formatter.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            GMTD = strTime;
        }

        return GMTD;
    }

    /**
     * Formats the time as a day and parses it back, which gives the local midnight that starts
     * that day. An afternoon timestamp maps to the start of its own day.
     */
    public static long longTo00(long time){
        String s = DateUtils.l2s(time,"yyyy-MM-dd");
        Long l = DateUtils.getLongDate(s,"yyyy-MM-dd");
        return l;
    }


    //"时:分"字符串转为分钟数
    public static int hmToLong(String time){
        // Expects exactly one colon. "08:30" gives 8 * 60 + 30 = 510. Text without exactly two
        // parts gives 0, and non-numeric parts throw NumberFormatException.
        String s = time.split(":").length == 2 ? time.split(":") [0] : null;
        if (s != null) {
            int t2 = Integer.valueOf(time.split(":") [0]);
            int t3 = Integer.valueOf(time.split(":") [1]);
            return t2 * 60 + t3;
        }
        return 0;
    }

}
