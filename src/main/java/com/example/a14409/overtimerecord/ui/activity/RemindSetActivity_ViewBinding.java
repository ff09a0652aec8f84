/*
 * ButterKnife view binding for RemindSetActivity: the constructor looks up each bound id in the
 * source view and writes the result into the activity's fields. Five clickable views (back, time
 * row, notification row, cancel, ok) send their clicks to the single onViewClicked, which tells
 * them apart by id. unbind reverses this by clearing the activity's fields and removing those
 * listeners, and it can run only once.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.jalbedor.world.overtimerecord.R;

public class RemindSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private RemindSetActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View backView;

  private View remindTimeView;

  private View notifyView;

  private View cancelView;

  private View okView;

  @UiThread
  public RemindSetActivity_ViewBinding(RemindSetActivity target, View source) {
    this.target = target;

    View view;
    // The lookups are required: a missing id, or a view that can't be cast to the field's type,
    // throws here and names the field in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switches get no listener here; loadData attaches their click handlers.
    target.sc_remind = Utils.findRequiredViewAsType(source, R.id.sc_remind, "field 'sc_remind'", SwitchCompat.class);
    target.sc_clock_remind = Utils.findRequiredViewAsType(source, R.id.sc_clock_remind, "field 'sc_clock_remind'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_remind_time, "field 'rl_remind_time' and method 'onViewClicked'");
    target.rl_remind_time = Utils.castView(view, R.id.rl_remind_time, "field 'rl_remind_time'", RelativeLayout.class);
    remindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notify, "field 'rl_notify' and method 'onViewClicked'");
    target.rl_notify = Utils.castView(view, R.id.rl_notify, "field 'rl_notify'", RelativeLayout.class);
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wheel_view_hour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'wheel_view_hour'", WheelView.class);
    target.wheel_view_min = Utils.findRequiredViewAsType(source, R.id.wheel_view_min, "field 'wheel_view_min'", WheelView.class);
    target.ll_wheel_view = Utils.findRequiredViewAsType(source, R.id.ll_wheel_view, "field 'll_wheel_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindSetActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.sc_remind = null;
    target.sc_clock_remind = null;
    target.rl_remind_time = null;
    target.tv_time = null;
    target.rl_notify = null;
    target.tv_cancel = null;
    target.tv_ok = null;
    target.wheel_view_hour = null;
    target.wheel_view_min = null;
    target.ll_wheel_view = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    backView.setOnClickListener(null);
    backView = null;
    remindTimeView.setOnClickListener(null);
    remindTimeView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
