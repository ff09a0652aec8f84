/*
 * Keeps salary settings as strings in the "salary" preferences and returns them as numbers.
 * getNumber and getSalary fall back to SaveShare's default preferences when the stored value reads
 * as zero. getHourSalary derives a rate from getSalary when none is stored.
 */
package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.math.BigDecimal;

public class SalaryUtils {
    public static final SPUtils salary = SPUtils.getInstance("salary");

    /**
     * Keys get a leading underscore. A zero result, whether stored or missing, triggers the
     * SaveShare lookup, and its result is written back even when it is zero. A genuine zero
     * therefore repeats the lookup on every call.
     */
    public static BigDecimal getNumber(String s) {
        String value = salary.getString("_" + s, "0");
        BigDecimal number = ComputeNumber.add(value);
        if (number.compareTo(BigDecimal.ZERO) == 0) {
            String val = SaveShare.getValue(Utils.getApp(), s);
            number = ComputeNumber.add(val);
            setNumber(s, number.toString());
        }
        return number;
    }

    public static void setNumber(String s, String val) {
        salary.put("_" + s, val);
    }

    public static BigDecimal getHourMoney() {
        String value = salary.getString("hour_money", "0");
        BigDecimal number = ComputeNumber.add(value);
        return number;
    }

    public static void setHourMoney(String money) {
        salary.put("hour_money", money);
    }

    public static String getDailyWorkTime() {
        return salary.getString("daily_work_time", "8");
    }

    public static void setDailyWorkTime(String val) {
        salary.put("daily_work_time", val);
    }

    public static void setHourSalary(String hour) {
        salary.put("hour_salary", hour);
    }

    public static BigDecimal getHourSalary() {
        String s = salary.getString("hour_salary", "0");
        BigDecimal value = ComputeNumber.add(s);
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            // The rate is the monthly salary over 174, kept to two places with half-down rounding:
            // 8700 gives 50.00 and 5000 gives 28.74. A zero salary stores 0.00, which is
            // recomputed on the next call.
            value = getSalary().divide(new BigDecimal(174), 2, BigDecimal.ROUND_HALF_DOWN);
            setHourSalary(value.toString());
        }
        return value;
    }

    public static void setSalary(String bas) {
        salary.put("salary", bas);
    }

    public static BigDecimal getSalary() {
        String value = salary.getString("salary", "0");
        BigDecimal number = ComputeNumber.add(value);
        if (number.compareTo(BigDecimal.ZERO) == 0) {
            String val = SaveShare.getValue(Utils.getApp(), "salary");
            number = ComputeNumber.add(val);
            setSalary(number.toString());
        }
        return number;
    }

    public static float getWorkDay() {
        String workDay = salary.getString("work_time", "21.75");
        BigDecimal value = ComputeNumber.add(workDay);
        // Half-down rounding keeps an exact half down, so "21.755" returns 21.75.
        return value.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
    }

    public static void setWorkDay(String s) {
        salary.put("work_time", s);
    }

    @NonNull
    public static String obNumber(String number) {
        // Input with a dot is padded on both sides, so ".5" becomes "0.50" and "3." becomes
        // "03.0", which gives 3.00; the result is rounded half up to two places. Unparseable text
        // such as "1.2.3" gives "0". Without a dot, empty input gives "0" and anything else gets
        // ".0" appended unchecked, so "12" gives "12.0". A null argument throws at contains.
        if (number.contains(".")) {
            try {
                BigDecimal bigDecimal = new BigDecimal("0" + number + "0");
                return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } catch (Exception e) {
                return "0";
            }
        } else {
            if (TextUtils.isEmpty(number)) {
                return "0";
            }
            return number + ".0";
        }
    }

}
