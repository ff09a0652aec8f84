// Stand-in for the XUI UI library's time-picker builder (obfuscated name a_2), written from the app's
// calls (obfuscated member names as called). The picker it builds is a date picker; the date is
// handed on with a null view.
package com.xuexiang.xui.widget.picker.widget.d;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.f.e_2;

import java.util.Calendar;

public class a_2 {

    private final Context context;
    private final e_2 listener;
    private boolean[] type;
    private Calendar start;
    private Calendar end;
    private Calendar date;

    public a_2(Context context, e_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shown fields: year, month, day, hour, minute, second. The date picker shows year, month and day. */
    public a_2 e(boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
        this.type = new boolean[]{year, month, day, hour, minute, second};
        return this;
    }

    /** Selectable range. */
    public a_2 c(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** Initial date. */
    public a_2 b(Calendar date) {
        this.date = date;
        return this;
    }

    /** Builds the picker. */
    public TimePickerView a() {
        return new TimePickerView(context, start, end, date, d -> listener.onTimeSelected(d, null));
    }
}
