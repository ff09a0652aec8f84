/*
 * Connects the activity's three view fields and its onClick handler to the inflated layout, and
 * unbind undoes that connection. Each clickable view is kept in a field only so unbind can detach
 * its listener.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalbedor.world.overtimerecord.R;

public class TimeMonthInfoListActivity_ViewBinding implements Unbinder {
  private TimeMonthInfoListActivity target;

  private View theLeftView;

  private View theRightView;

  private View titleBackView;

  private View printView;

  @UiThread
  public TimeMonthInfoListActivity_ViewBinding(final TimeMonthInfoListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or has the wrong type, and the message
    // names the field or method.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.tab_tl_indicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'tab_tl_indicator'", TabLayout.class);
    target.tab_vp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tab_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.the_left, "method 'onClick'");
    theLeftView = view;
    // All four buttons share target.onClick, which tells them apart by id. The debouncing listener
    // drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_right, "method 'onClick'");
    theRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print, "method 'onClick'");
    printView = view;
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
    TimeMonthInfoListActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.tab_tl_indicator = null;
    target.tab_vp = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    theLeftView.setOnClickListener(null);
    theLeftView = null;
    theRightView.setOnClickListener(null);
    theRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
