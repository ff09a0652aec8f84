/*
 * Looks up ElseFragment's five count TextViews by id in the inflated view, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class ElseFragment_ViewBinding implements Unbinder {
  private ElseFragment target;

  @UiThread
  public ElseFragment_ViewBinding(ElseFragment target, View source) {
    this.target = target;

    // Each lookup throws an error naming its field if the id is missing from the layout or the
    // view is not a TextView.
    target.day_shift = Utils.findRequiredViewAsType(source, R.id.day_shift, "field 'day_shift'", TextView.class);
    target.morning_shift = Utils.findRequiredViewAsType(source, R.id.morning_shift, "field 'morning_shift'", TextView.class);
    target.middle_shift = Utils.findRequiredViewAsType(source, R.id.middle_shift, "field 'middle_shift'", TextView.class);
    target.night_shift = Utils.findRequiredViewAsType(source, R.id.night_shift, "field 'night_shift'", TextView.class);
    target.reset_day = Utils.findRequiredViewAsType(source, R.id.reset_day, "field 'reset_day'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElseFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, ElseFragment.showShiftCounts sees day_shift as null and skips updating
    // the text.
    target.day_shift = null;
    target.morning_shift = null;
    target.middle_shift = null;
    target.night_shift = null;
    target.reset_day = null;
  }
}
