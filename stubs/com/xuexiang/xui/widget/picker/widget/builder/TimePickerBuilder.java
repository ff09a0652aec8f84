// Stand-in for the XUI UI library's TimePickerBuilder, written from the app's calls (obfuscated member
// names as called). The picker it builds is a date picker; the date is handed on with a null view.
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private Calendar start;
    private Calendar end;
    private Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shown fields: year, month, day, hour, minute, second. The date picker shows year, month and day. */
    public TimePickerBuilder e(boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
        this.type = new boolean[]{year, month, day, hour, minute, second};
        return this;
    }

    /** Selectable range. */
    public TimePickerBuilder c(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** Initial date. */
    public TimePickerBuilder b(Calendar date) {
        this.date = date;
        return this;
    }

    /** Builds the picker. */
    public TimePickerView a() {
        return new TimePickerView(context, start, end, date, d -> listener.onTimeSelected(d, null));
    }
}
