/*
 * Room type converters that store a BigDecimal as text rounded half-up to two decimals and parse
 * it back through a double.
 */
package com.example.a14409.overtimerecord.entity.converter;

import androidx.room.TypeConverter;

import java.math.BigDecimal;

public class BigDecimalConverter {
    @TypeConverter
    public String decimalToString(BigDecimal decimal) {
        // Half-up to two places: 12.345 becomes "12.35" and 1.5 becomes "1.50".
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @TypeConverter
    public BigDecimal stringToDecimal(String decimal) {
        return BigDecimal.valueOf(Double.valueOf(decimal));
    }

}
