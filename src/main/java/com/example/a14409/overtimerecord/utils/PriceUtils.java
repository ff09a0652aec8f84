package com.example.a14409.overtimerecord.utils;

import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Reads an amount typed into a text field.
 */
public class PriceUtils {

    /**
     * The field's number with two decimal places, rounded half-up ("12.5" gives "12.50"). An empty
     * or unreadable field gives "0.00", so the result always parses as a BigDecimal.
     */
    public static String standardNumber(TextView view) {
        return standardNumber(view == null || view.getText() == null ? "" : view.getText().toString());
    }

    /** The same rule for an amount already read as text. */
    public static String standardNumber(String text) {
        return ComputeNumber.add(text).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
