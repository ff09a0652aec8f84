/*
 * Connects AddOverTimeActivty's view fields to the layout in the style of ButterKnife. The
 * constructor finds each required view by id in source, casts it, and assigns it to a target
 * field. Clickable views get a debouncing listener that forwards to target.onClick, and they are
 * also kept in private fields. unbind clears the target's fields first and then uses those private
 * references to detach the listeners. A missing view or a wrong view type makes the lookup throw
 * during construction, and calling unbind twice throws.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.jalbedor.world.overtimerecord.R;

public class AddOverTimeActivty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null afterwards means the bindings are cleared.
     */
    private AddOverTimeActivty target;
    /**
     * References to the clickable views, kept so unbind can still reach them to remove listeners
     * after the target's fields are nulled.
     */
    private View viewTypeOvertime;
    private View viewTypeLeave;
    private View viewTimeSetHour;
    private View viewTimeSetMin;
    private View viewTimeSetHour2;
    private View viewTimeSetMin2;
    private View viewClassesSpinner;
    private View viewOvertimeSpinner;
    private View viewMoneySubsidy;
    private View viewRecordMoneyOneHour;
    private View viewRecordType;
    private View viewLocation;
    private View viewDelete;
    private View viewCancel;
    private View viewSave;

    /**
     * Must run on the main thread, after the layout holding every listed id has been inflated into
     * source.
     */
    @UiThread
    public AddOverTimeActivty_ViewBinding(final AddOverTimeActivty target, View source) {
        this.target = target;

        // The quoted description is only used in the exception message when the id is missing or
        // the view has another type.
        target.pop_layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'pop_layout'", RelativeLayout.class);
        target.pop_time = Utils.findRequiredViewAsType(source, R.id.pop_time, "field 'pop_time'", TextView.class);
        target.ll_type_overtime = Utils.findRequiredViewAsType(source, R.id.ll_type_overtime, "field 'll_type_overtime'", LinearLayout.class);
        // Reused for each clickable view, because the same View is both cast into the target field
        // and saved here for unbind.
        View view;
        // Lookup and cast are split so the untyped View can be kept for detaching its listener
        // later.
        view = Utils.findRequiredView(source, R.id.tv_type_overtime, "field 'tv_type_overtime' and method 'onClick'");
        target.tv_type_overtime = Utils.castView(view, R.id.tv_type_overtime, "field 'tv_type_overtime'", TextView.class);
        viewTypeOvertime = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until the
        // main thread runs its re-enable, so quick double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here routes to the same target.onClick, which has to tell
                // them apart by the view's id.
                target.onClick(v);
            }
        });
        // Views without a click handler are bound with findRequiredViewAsType and are not saved,
        // because unbind has no listener to remove from them.
        target.v_type_overtime = Utils.findRequiredViewAsType(source, R.id.v_type_overtime, "field 'v_type_overtime'", ImageView.class);
        target.ll_type_leave = Utils.findRequiredViewAsType(source, R.id.ll_type_leave, "field 'll_type_leave'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_type_leave, "field 'tv_type_leave' and method 'onClick'");
        target.tv_type_leave = Utils.castView(view, R.id.tv_type_leave, "field 'tv_type_leave'", TextView.class);
        viewTypeLeave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.v_type_leave = Utils.findRequiredViewAsType(source, R.id.v_type_leave, "field 'v_type_leave'", ImageView.class);
        // Hour and minute display fields for the chosen time.
        target.choice_time_hour = Utils.findRequiredViewAsType(source, R.id.choice_time_hour, "field 'choice_time_hour'", TextView.class);
        target.choice_time_m = Utils.findRequiredViewAsType(source, R.id.choice_time_m, "field 'choice_time_m'", TextView.class);
        // The four time-setting views, for hour, minute and their second pair, all share the one
        // onClick entry point.
        view = Utils.findRequiredView(source, R.id.tv_time_set_hour, "field 'tv_time_set_hour' and method 'onClick'");
        target.tv_time_set_hour = Utils.castView(view, R.id.tv_time_set_hour, "field 'tv_time_set_hour'", TextView.class);
        viewTimeSetHour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_set_min, "field 'tv_time_set_min' and method 'onClick'");
        target.tv_time_set_min = Utils.castView(view, R.id.tv_time_set_min, "field 'tv_time_set_min'", TextView.class);
        viewTimeSetMin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_set_hour2, "field 'tv_time_set_hour2' and method 'onClick'");
        target.tv_time_set_hour2 = Utils.castView(view, R.id.tv_time_set_hour2, "field 'tv_time_set_hour2'", TextView.class);
        viewTimeSetHour2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_set_min2, "field 'tv_time_set_min2' and method 'onClick'");
        target.tv_time_set_min2 = Utils.castView(view, R.id.tv_time_set_min2, "field 'tv_time_set_min2'", TextView.class);
        viewTimeSetMin2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Must be a RecyclerView in the layout, or the cast throws while binding.
        target.take_pop_list = Utils.findRequiredViewAsType(source, R.id.take_pop_list, "field 'take_pop_list'", RecyclerView.class);
        target.ll_select_wheeltime = Utils.findRequiredViewAsType(source, R.id.ll_select_wheeltime, "field 'll_select_wheeltime'", LinearLayout.class);
        // The hour and minute wheels must be this app's WheelView type, or the cast throws.
        target.wheel_view_hour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'wheel_view_hour'", WheelView.class);
        target.wheel_view_min = Utils.findRequiredViewAsType(source, R.id.wheel_view_min, "field 'wheel_view_min'", WheelView.class);
        target.ll_overtime_info = Utils.findRequiredViewAsType(source, R.id.ll_overtime_info, "field 'll_overtime_info'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.choice_classes_spinner, "field 'choice_classes_spinner' and method 'onClick'");
        target.choice_classes_spinner = Utils.castView(view, R.id.choice_classes_spinner, "field 'choice_classes_spinner'", TextView.class);
        viewClassesSpinner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_overtime_spinner, "field 'tv_overtime_spinner' and method 'onClick'");
        target.tv_overtime_spinner = Utils.castView(view, R.id.tv_overtime_spinner, "field 'tv_overtime_spinner'", TextView.class);
        viewOvertimeSpinner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Clickable subsidy field, debounced like the others.
        view = Utils.findRequiredView(source, R.id.money_subsidy, "field 'money_subsidy' and method 'onClick'");
        target.money_subsidy = Utils.castView(view, R.id.money_subsidy, "field 'money_subsidy'", TextView.class);
        viewMoneySubsidy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.ll_leave_info = Utils.findRequiredViewAsType(source, R.id.ll_leave_info, "field 'll_leave_info'", LinearLayout.class);
        // Clickable hourly-amount field in the leave section.
        view = Utils.findRequiredView(source, R.id.tv_record_money_one_hour, "field 'tv_record_money_one_hour' and method 'onClick'");
        target.tv_record_money_one_hour = Utils.castView(view, R.id.tv_record_money_one_hour, "field 'tv_record_money_one_hour'", TextView.class);
        viewRecordMoneyOneHour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_type, "field 'record_type' and method 'onClick'");
        target.record_type = Utils.castView(view, R.id.record_type, "field 'record_type'", TextView.class);
        viewRecordType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.record_money = Utils.findRequiredViewAsType(source, R.id.record_money, "field 'record_money'", TextView.class);
        // Bound as a RelativeLayout, so changing its layout type requires changing this cast.
        view = Utils.findRequiredView(source, R.id.rl_location, "field 'rl_location' and method 'onClick'");
        target.rl_location = Utils.castView(view, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.remake = Utils.findRequiredViewAsType(source, R.id.remake, "field 'remake'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id comes from the base library's R class, so the layout must use that library's
        // btn_cancel id; a same-named id declared in the app would not match.
        view = Utils.findRequiredView(source, com.jalbedor.baselibrary.R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(view, com.jalbedor.baselibrary.R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The save button goes through the same onClick as delete and cancel.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a plain View with no cast, so any view type works for this id.
        target.v_space = Utils.findRequiredView(source, R.id.v_space, "field 'v_space'");
        // Text fields next to the hour and minute values.
        target.choice_time_hour_text = Utils.findRequiredViewAsType(source, R.id.choice_time_hour_text, "field 'choice_time_hour_text'", TextView.class);
        target.choice_time_m_text = Utils.findRequiredViewAsType(source, R.id.choice_time_m_text, "field 'choice_time_m_text'", TextView.class);
    }

    /**
     * Clears the target's fields first, then detaches the listeners through the saved references;
     * target is set to null first, which makes a second call throw.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddOverTimeActivty target = this.target;
        // Guards against a repeated unbind, because the saved views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pop_layout = null;
        target.pop_time = null;
        target.ll_type_overtime = null;
        target.tv_type_overtime = null;
        target.v_type_overtime = null;
        target.ll_type_leave = null;
        target.tv_type_leave = null;
        target.v_type_leave = null;
        target.choice_time_hour = null;
        target.choice_time_m = null;
        target.tv_time_set_hour = null;
        target.tv_time_set_min = null;
        target.tv_time_set_hour2 = null;
        target.tv_time_set_min2 = null;
        target.take_pop_list = null;
        target.ll_select_wheeltime = null;
        target.wheel_view_hour = null;
        target.wheel_view_min = null;
        target.ll_overtime_info = null;
        target.choice_classes_spinner = null;
        target.tv_overtime_spinner = null;
        target.money_subsidy = null;
        target.money = null;
        target.ll_leave_info = null;
        target.tv_record_money_one_hour = null;
        target.record_type = null;
        target.record_money = null;
        target.rl_location = null;
        target.tv_location = null;
        target.remake = null;
        target.btn_delete = null;
        target.btn_cancel = null;
        target.btn_save = null;
        target.v_space = null;
        target.choice_time_hour_text = null;
        target.choice_time_m_text = null;

        // Removing each listener drops the anonymous listener's reference to the activity held by
        // the view.
        viewTypeOvertime.setOnClickListener(null);
        viewTypeOvertime = null;
        viewTypeLeave.setOnClickListener(null);
        viewTypeLeave = null;
        viewTimeSetHour.setOnClickListener(null);
        viewTimeSetHour = null;
        viewTimeSetMin.setOnClickListener(null);
        viewTimeSetMin = null;
        viewTimeSetHour2.setOnClickListener(null);
        viewTimeSetHour2 = null;
        viewTimeSetMin2.setOnClickListener(null);
        viewTimeSetMin2 = null;
        viewClassesSpinner.setOnClickListener(null);
        viewClassesSpinner = null;
        viewOvertimeSpinner.setOnClickListener(null);
        viewOvertimeSpinner = null;
        viewMoneySubsidy.setOnClickListener(null);
        viewMoneySubsidy = null;
        viewRecordMoneyOneHour.setOnClickListener(null);
        viewRecordMoneyOneHour = null;
        viewRecordType.setOnClickListener(null);
        viewRecordType = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
