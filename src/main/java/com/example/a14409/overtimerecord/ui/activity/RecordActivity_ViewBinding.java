/*
 * Binds RecordActivity. It looks up title_tab and a back view whose debounced clicks call the
 * activity's onClick. unbind clears both once and throws if called again.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalbedor.world.overtimerecord.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View viewBack;

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here instead of later inside the activity.
    target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tab = null;

    // The listener is removed before the reference is dropped, so the view no longer calls the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
