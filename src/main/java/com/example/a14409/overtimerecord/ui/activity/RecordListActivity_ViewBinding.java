/*
 * Binds RecordListActivity. It finds the date TextView and the list, and attaches debounced
 * listeners to four views, the_left, the_right, title_back and list_export, all forwarding to the
 * activity's onClick. That onClick acts only on title_back and list_export, so clicks on the_left
 * and the_right reach it without effect. unbind clears the two fields and all four listeners, and
 * throws if called twice.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View viewTheLeft;

  private View viewTheRight;

  private View viewTitleBack;

  private View viewListExport;

  @UiThread
  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    // listview resolves through the base library's R; every other id uses the app's R.
    target.listview = Utils.findRequiredViewAsType(source, com.jalbedor.baselibrary.R.id.listview, "field 'listview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.the_left, "method 'onClick'");
    viewTheLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_right, "method 'onClick'");
    viewTheRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_export, "method 'onClick'");
    viewListExport = view;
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
    RecordListActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.listview = null;

    // Each listener is removed before its view reference is nulled, so no click can reach the
    // released activity.
    viewTheLeft.setOnClickListener(null);
    viewTheLeft = null;
    viewTheRight.setOnClickListener(null);
    viewTheRight = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewListExport.setOnClickListener(null);
    viewListExport = null;
  }
}
