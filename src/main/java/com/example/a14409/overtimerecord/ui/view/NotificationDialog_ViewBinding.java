/*
 * ButterKnife binding for NotificationDialog. The constructor finds cv_open and cv_cancle, which
 * must both exist in the layout, and forwards their debounced clicks to target.onClick. unbind
 * removes the listeners and references, and it can succeed only once.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class NotificationDialog_ViewBinding implements Unbinder {
  private NotificationDialog target;

  private View openView;

  private View cancelView;

  @UiThread
  public NotificationDialog_ViewBinding(final NotificationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_open, "method 'onClick'");
    openView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    openView.setOnClickListener(null);
    openView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
