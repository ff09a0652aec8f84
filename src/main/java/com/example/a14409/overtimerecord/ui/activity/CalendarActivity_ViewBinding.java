/*
 * Binds the eight display views of a CalendarActivity to its fields and routes clicks on five
 * buttons to its onClick. Each button view is kept in a field so unbind can remove its listener.
 * unbind clears the stored target first, then nulls the activity fields and detaches the
 * listeners, so a repeated unbind throws IllegalStateException.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.example.a14409.overtimerecord.utils.Utils;

import com.haibin.calendarview.CalendarView;
import com.jalbedor.world.overtimerecord.R;

public class CalendarActivity_ViewBinding implements Unbinder {
    private CalendarActivity target;

    /**
     * These fields exist only so unbind can detach the listeners; the activity has no fields for
     * these buttons.
     */
    private View finishView;
    private View todayView;
    private View calendarLeftView;
    private View calendarRightView;
    private View detailView;

    @UiThread
    public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
        this.target = target;

        target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.calendarLin = Utils.findRequiredViewAsType(source, R.id.calendar_lin, "field 'calendarLin'", LinearLayout.class);
        target.attendence = Utils.findRequiredViewAsType(source, R.id.attendence, "field 'attendence'", TextView.class);
        target.overtimesMoney = Utils.findRequiredViewAsType(source, R.id.overtimes_money, "field 'overtimesMoney'", TextView.class);
        target.overtimesHour = Utils.findRequiredViewAsType(source, R.id.overtimes_hour, "field 'overtimesHour'", TextView.class);
        target.overtimes_days = Utils.findRequiredViewAsType(source, R.id.overtimes_days, "field 'overtimes_days'", TextView.class);
        target.leave_days = Utils.findRequiredViewAsType(source, R.id.leave_days, "field 'leave_days'", TextView.class);

        // One local variable is reused for each button: look it up, store it in its own field,
        // then attach a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
        finishView = view;
        // ButterKnife's debouncing listener ignores further clicks on any such listener until a
        // re-enable posted to the main thread has run. It then calls doClick, which passes the
        // clicked view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_today, "method 'onClick'");
        todayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_left, "method 'onClick'");
        calendarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_right, "method 'onClick'");
        calendarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tv_detail is the button whose onClick branch opens StatisticsActivity with the stored
        // time range.
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the rest means a second call fails at the guard above.
        this.target = null;

        target.mTextMonthDay = null;
        target.mCalendarView = null;
        target.calendarLin = null;
        target.attendence = null;
        target.overtimesMoney = null;
        target.overtimesHour = null;
        target.overtimes_days = null;
        target.leave_days = null;

        // Each listener captures the activity, so removing it from its button view releases that
        // reference before the field is nulled.
        finishView.setOnClickListener(null);
        finishView = null;
        todayView.setOnClickListener(null);
        todayView = null;
        calendarLeftView.setOnClickListener(null);
        calendarLeftView = null;
        calendarRightView.setOnClickListener(null);
        calendarRightView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
