// Stand-in for the picker view that the XUI UI library's time-picker builders return, written from the
// app's calls (only v(), show, is called). It hands on to android.app.DatePickerDialog: the date
// range becomes the DatePicker's min/max date and a picked date goes to the callback.
package com.xuexiang.xui.widget.picker.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** Receives the picked date. */
    public interface OnDatePicked {
        void onDate(Date date);
    }

    private final Context context;
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial;
    private final OnDatePicked callback;

    public TimePickerView(Context context, Calendar start, Calendar end, Calendar initial, OnDatePicked callback) {
        this.context = context;
        this.start = start;
        this.end = end;
        this.initial = initial;
        this.callback = callback;
    }

    /** Shows the picker. */
    public void v() {
        final Calendar shown = (Calendar) (initial != null ? initial : Calendar.getInstance()).clone();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = (Calendar) shown.clone();
            picked.set(year, month, dayOfMonth);
            callback.onDate(picked.getTime());
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        dialog.show();
    }
}
