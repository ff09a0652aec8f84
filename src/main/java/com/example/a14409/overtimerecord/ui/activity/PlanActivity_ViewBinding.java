/*
 * Built with the activity and the root view it was inflated into; the constructor fills twelve of
 * the activity's view fields and attaches click listeners, and unbind undoes both. Each lookup is
 * required, so a missing id or a view of the wrong type fails while binding and not later on first
 * use.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.jalbedor.world.overtimerecord.R;

/**
 * Binds PlanActivity's views and sends clicks from nine views to its onClick, which tells them
 * apart by id. The clickable views are kept here so unbind() can detach their listeners.
 */
public class PlanActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and serves as the flag that the bindings were already cleared.
     */
    private PlanActivity target;
    private View planTypeDelView;
    private View planTypeEditsView;
    private View checkoutView;
    private View calendarLeftView;
    private View calendarRightView;
    /**
     * plan_type_close, plan_type_edit, plan_edit and finish have no field on the activity, so
     * these references are the only way unbind can reach them.
     */
    private View planTypeCloseView;
    private View planTypeEditView;
    private View planEditView;
    private View finishView;

    @UiThread
    public PlanActivity_ViewBinding(final PlanActivity target, View source) {
        this.target = target;
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tv_month_day = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tv_month_day'", TextView.class);
        target.plan_time = Utils.findRequiredViewAsType(source, R.id.plan_time, "field 'plan_time'", TextView.class);
        target.plan_type = Utils.findRequiredViewAsType(source, R.id.plan_type, "field 'plan_type'", TextView.class);
        // plan_type_del is both stored on the activity and made clickable, using the same view
        // object for both.
        View view = Utils.findRequiredView(source, R.id.plan_type_del, "field 'plan_type_del' and method 'onClick'");
        target.plan_type_del = view;
        this.planTypeDelView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
        // click any other bound view ignores clicks until the main thread runs the posted reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.plan_type_edits, "field 'plan_type_edits' and method 'onClick'");
        target.plan_type_edits = view2;
        this.planTypeEditsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.plan_type_space = Utils.findRequiredView(source, R.id.plan_type_space, "field 'plan_type_space'");
        target.plan_type_list = Utils.findRequiredViewAsType(source, R.id.plan_type_list, "field 'plan_type_list'", RecyclerView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_checkout, "field 'tv_checkout' and method 'onClick'");
        // findRequiredView returns a plain View, and castView checks that it is a TextView before
        // the typed field is set.
        target.tv_checkout = Utils.castView(view3, R.id.tv_checkout, "field 'tv_checkout'", TextView.class);
        this.checkoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_checkout_plan = Utils.findRequiredViewAsType(source, R.id.ll_checkout_plan, "field 'll_checkout_plan'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.calendar_left, "field 'calendar_left' and method 'onClick'");
        target.calendar_left = Utils.castView(view4, R.id.calendar_left, "field 'calendar_left'", ImageView.class);
        this.calendarLeftView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.calendar_right, "field 'calendar_right' and method 'onClick'");
        target.calendar_right = Utils.castView(view5, R.id.calendar_right, "field 'calendar_right'", ImageView.class);
        this.calendarRightView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the click is bound here; the activity keeps no field for this view.
        View view6 = Utils.findRequiredView(source, R.id.plan_type_close, "method 'onClick'");
        this.planTypeCloseView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.plan_type_edit, "method 'onClick'");
        this.planTypeEditView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.plan_edit, "method 'onClick'");
        this.planEditView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
        this.finishView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PlanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.calendarView = null;
        target.tv_month_day = null;
        target.plan_time = null;
        target.plan_type = null;
        target.plan_type_del = null;
        target.plan_type_edits = null;
        target.plan_type_space = null;
        target.plan_type_list = null;
        target.tv_checkout = null;
        target.ll_checkout_plan = null;
        target.calendar_left = null;
        target.calendar_right = null;
        // Removing each listener ends the reference from the view to the activity through the
        // anonymous listener before the stored reference is dropped.
        this.planTypeDelView.setOnClickListener(null);
        this.planTypeDelView = null;
        this.planTypeEditsView.setOnClickListener(null);
        this.planTypeEditsView = null;
        this.checkoutView.setOnClickListener(null);
        this.checkoutView = null;
        this.calendarLeftView.setOnClickListener(null);
        this.calendarLeftView = null;
        this.calendarRightView.setOnClickListener(null);
        this.calendarRightView = null;
        this.planTypeCloseView.setOnClickListener(null);
        this.planTypeCloseView = null;
        this.planTypeEditView.setOnClickListener(null);
        this.planTypeEditView = null;
        this.planEditView.setOnClickListener(null);
        this.planEditView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
    }
}
