package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Number helpers on strings, so sums of money keep their decimal digits.
 */
public class ComputeNumber {

    /**
     * Sums the given numbers. A null, empty or unreadable value counts as 0, so add("") is zero.
     */
    public static BigDecimal add(String... values) {
        BigDecimal sum = BigDecimal.ZERO;
        if (values == null) {
            return sum;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            try {
                sum = sum.add(new BigDecimal(value.trim()));
            } catch (NumberFormatException e) {
                // An unreadable value adds nothing.
            }
        }
        return sum;
    }

    /**
     * Two decimal places, rounded half-up: 45.5 gives "45.50".
     */
    public static String format(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * At most two decimal places without trailing zeros, followed by the unit: 2.5 and "h" give
     * "2.5h", 8 and "H" give "8H".
     */
    public static String format(double value, String unit) {
        DecimalFormat format = new DecimalFormat("0.##");
        return format.format(BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP)) + (unit == null ? "" : unit);
    }
}
