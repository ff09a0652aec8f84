/*
 * Binds StatisticsFragment's nine text views and both info buttons when the view is created. Both
 * buttons route their clicks to the fragment's single onClick. unbind nulls the fields and removes
 * the listeners, so the detached views no longer reach the fragment.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * Kept only so unbind can detach the click listeners it set here.
   */
  private View workInfoView;
  private View weeklyInfoView;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws during binding, naming the field in the message.
    target.add_money = Utils.findRequiredViewAsType(source, R.id.add_money, "field 'add_money'", TextView.class);
    target.add_day = Utils.findRequiredViewAsType(source, R.id.add_day, "field 'add_day'", TextView.class);
    target.add_hour = Utils.findRequiredViewAsType(source, R.id.add_hour, "field 'add_hour'", TextView.class);
    target.work_money = Utils.findRequiredViewAsType(source, R.id.work_money, "field 'work_money'", TextView.class);
    target.work_hour = Utils.findRequiredViewAsType(source, R.id.work_hour, "field 'work_hour'", TextView.class);
    target.sunday_money = Utils.findRequiredViewAsType(source, R.id.sunday_money, "field 'sunday_money'", TextView.class);
    target.sunday_hour = Utils.findRequiredViewAsType(source, R.id.sunday_hour, "field 'sunday_hour'", TextView.class);
    target.festival_money = Utils.findRequiredViewAsType(source, R.id.festival_money, "field 'festival_money'", TextView.class);
    target.festival_hour = Utils.findRequiredViewAsType(source, R.id.festival_hour, "field 'festival_hour'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.work_info, "method 'onClick'");
    workInfoView = view;
    // ButterKnife's debouncing listener ignores a repeat click until the current one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick tells the two buttons apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekly_info, "method 'onClick'");
    weeklyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_money = null;
    target.add_day = null;
    target.add_hour = null;
    target.work_money = null;
    target.work_hour = null;
    target.sunday_money = null;
    target.sunday_hour = null;
    target.festival_money = null;
    target.festival_hour = null;

    // Listeners are removed before the references are dropped, since the anonymous listeners hold
    // the fragment.
    workInfoView.setOnClickListener(null);
    workInfoView = null;
    weeklyInfoView.setOnClickListener(null);
    weeklyInfoView = null;
  }
}
