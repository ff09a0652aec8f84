/*
 * Binds TimeListFragment's single RecyclerView when the view is created and nulls it on unbind;
 * loadOvertimes' callbacks rely on that null to drop results that arrive too late.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class TimeListFragment_ViewBinding implements Unbinder {
  private TimeListFragment target;

  @UiThread
  public TimeListFragment_ViewBinding(TimeListFragment target, View source) {
    this.target = target;

    target.time_list_recycler = Utils.findRequiredViewAsType(source, R.id.time_list_recycler, "field 'time_list_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice.
    TimeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_list_recycler = null;
  }
}
