/*
 * Connects a MonthlyFragment to the views of an already inflated layout and later disconnects it.
 * The constructor looks up each view by id in the given source view, stores it in the matching
 * fragment field, and attaches click forwarding to four of them. Those four views are also kept in
 * this object so that unbind can detach their listeners after the fragment's fields are cleared.
 * The constructor must run before unbind, and unbind may run only once; a second call throws.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class MonthlyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MonthlyFragment target;
    /**
     * The four clickable views are held here as well as in the fragment, because unbind clears the
     * fragment's fields before it removes these listeners.
     */
    private View addSubsidyView;
    private View subsidyOtherView;
    private View leaveOtherMonthView;
    private View addLeaveView;

    @UiThread
    public MonthlyFragment_ViewBinding(final MonthlyFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.monthly_money = Utils.findRequiredViewAsType(source, R.id.monthly_money, "field 'monthly_money'", TextView.class);
        target.monthly_base_hours = Utils.findRequiredViewAsType(source, R.id.monthly_base_hours, "field 'monthly_base_hours'", TextView.class);
        target.monthly_overtime_money = Utils.findRequiredViewAsType(source, R.id.monthly_overtime_money, "field 'monthly_overtime_money'", TextView.class);
        target.monthly_leave_money = Utils.findRequiredViewAsType(source, R.id.monthly_leave_money, "field 'monthly_leave_money'", TextView.class);
        target.monthly_base_project_total = Utils.findRequiredViewAsType(source, R.id.monthly_base_project_total, "field 'monthly_base_project_total'", TextView.class);
        target.monthly_base_salary = Utils.findRequiredViewAsType(source, R.id.monthly_base_salary, "field 'monthly_base_salary'", TextView.class);
        target.monthly_overtime_money_total = Utils.findRequiredViewAsType(source, R.id.monthly_overtime_money_total, "field 'monthly_overtime_money_total'", TextView.class);
        target.monthly_subsidy_total = Utils.findRequiredViewAsType(source, R.id.monthly_subsidy_total, "field 'monthly_subsidy_total'", TextView.class);
        // A view that is both a field and a click source is found once as a plain View, then cast
        // to TextView, so a missing id reports both uses in one message.
        View view = Utils.findRequiredView(source, R.id.monthly_subsidy_other, "field 'monthly_subsidy_other' and method 'onClick'");
        target.monthly_subsidy_other = Utils.castView(view, R.id.monthly_subsidy_other, "field 'monthly_subsidy_other'", TextView.class);
        this.subsidyOtherView = view;
        // The debouncing listener filters rapid repeated clicks before calling target.onClick. All
        // four views share that one handler, so onClick has to tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.add_subsidy_btn, "field 'add_subsidy_btn' and method 'onClick'");
        target.add_subsidy_btn = Utils.castView(view2, R.id.add_subsidy_btn, "field 'add_subsidy_btn'", TextView.class);
        this.addSubsidyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.monthly_leave_total = Utils.findRequiredViewAsType(source, R.id.monthly_leave_total, "field 'monthly_leave_total'", TextView.class);
        target.monthly_leave_total_child = Utils.findRequiredViewAsType(source, R.id.monthly_leave_total_child, "field 'monthly_leave_total_child'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.monthly_leave_other_month, "field 'monthly_leave_other_month' and method 'onClick'");
        target.monthly_leave_other_month = Utils.castView(view3, R.id.monthly_leave_other_month, "field 'monthly_leave_other_month'", TextView.class);
        this.leaveOtherMonthView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.add_leave_btn, "field 'add_leave_btn' and method 'onClick'");
        target.add_leave_btn = Utils.castView(view4, R.id.add_leave_btn, "field 'add_leave_btn'", TextView.class);
        this.addLeaveView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two lists are only bound here; no adapter or layout manager is set, so the fragment
        // must do that.
        target.rv_subsidy = Utils.findRequiredViewAsType(source, R.id.rv_subsidy, "field 'rv_subsidy'", RecyclerView.class);
        target.rv_leave = Utils.findRequiredViewAsType(source, R.id.rv_leave, "field 'rv_leave'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fragment's fields be cleared after this.target is already null.
        MonthlyFragment target = this.target;
        if (target != null) {
            // Clearing target first means any later unbind call falls through to the exception
            // below.
            this.target = null;
            target.monthly_money = null;
            target.monthly_base_hours = null;
            target.monthly_overtime_money = null;
            target.monthly_leave_money = null;
            target.monthly_base_project_total = null;
            target.monthly_base_salary = null;
            target.monthly_overtime_money_total = null;
            target.monthly_subsidy_total = null;
            target.monthly_subsidy_other = null;
            target.add_subsidy_btn = null;
            target.monthly_leave_total = null;
            target.monthly_leave_total_child = null;
            target.monthly_leave_other_month = null;
            target.add_leave_btn = null;
            target.rv_subsidy = null;
            target.rv_leave = null;
            // Removing the listeners drops the anonymous listeners that capture the fragment, so
            // the views no longer reference it after unbinding.
            this.subsidyOtherView.setOnClickListener(null);
            this.subsidyOtherView = null;
            this.addSubsidyView.setOnClickListener(null);
            this.addSubsidyView = null;
            this.leaveOtherMonthView.setOnClickListener(null);
            this.leaveOtherMonthView = null;
            this.addLeaveView.setOnClickListener(null);
            this.addLeaveView = null;
            return;
        }
        // Reached only when unbind has already run once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
