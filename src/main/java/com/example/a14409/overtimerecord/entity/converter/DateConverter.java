/*
 * Room type converter that stores a Date as its getTime milliseconds.
 */
package com.example.a14409.overtimerecord.entity.converter;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public Long dateToLong(Date date) {
        return date.getTime();
    }
}
