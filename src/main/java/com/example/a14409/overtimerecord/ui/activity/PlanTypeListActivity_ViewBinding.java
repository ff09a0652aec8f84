/*
 * Binds PlanTypeListActivity. It finds the RecyclerView and attaches debounced listeners on the
 * finish and title_right views, both forwarding to the activity's onClick; unbind undoes all of
 * it. The imported R is the base library's, so listview resolves there, while the two click ids
 * are written with the app's fully qualified R.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.baselibrary.R;

public class PlanTypeListActivity_ViewBinding implements Unbinder {
  private PlanTypeListActivity target;

  private View viewFinish;

  private View viewTitleRight;

  @UiThread
  public PlanTypeListActivity_ViewBinding(final PlanTypeListActivity target, View source) {
    this.target = target;

    View view;
    // Binding throws here if the layout lacks a RecyclerView with this id.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.jalbedor.world.overtimerecord.R.id.finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.jalbedor.world.overtimerecord.R.id.title_right, "method 'onClick'");
    viewTitleRight = view;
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
    PlanTypeListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
