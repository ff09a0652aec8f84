/*
 * Binds the six views of StatisticsAllViewFragment by id into its fields when the view is created
 * and sets them back to null on unbind, so the fragment drops its view references when its view is
 * destroyed.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.R;

public class StatisticsAllViewFragment_ViewBinding implements Unbinder {
  private StatisticsAllViewFragment target;

  @UiThread
  public StatisticsAllViewFragment_ViewBinding(StatisticsAllViewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout mismatch fails at bind time rather than at first use.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.theLeft = Utils.findRequiredViewAsType(source, com.jalbedor.world.overtimerecord.R.id.the_left, "field 'theLeft'", ImageView.class);
    target.theRight = Utils.findRequiredViewAsType(source, com.jalbedor.world.overtimerecord.R.id.the_right, "field 'theRight'", ImageView.class);
    target.tabTlIndicator = Utils.findRequiredViewAsType(source, com.jalbedor.world.overtimerecord.R.id.tab_tl_indicator, "field 'tabTlIndicator'", TabLayout.class);
    target.tabVp = Utils.findRequiredViewAsType(source, com.jalbedor.world.overtimerecord.R.id.tab_vp, "field 'tabVp'", ViewPager.class);
    target.data = Utils.findRequiredViewAsType(source, com.jalbedor.world.overtimerecord.R.id.data, "field 'data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and cleared before the fields are nulled; a second call finds
    // null and throws instead of silently doing nothing.
    StatisticsAllViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.theLeft = null;
    target.theRight = null;
    target.tabTlIndicator = null;
    target.tabVp = null;
    target.data = null;
  }
}
