/*
 * ButterKnife binding for GoStoreDialog. The constructor finds the three required buttons and
 * forwards their clicks to target.onClick. unbind detaches those listeners and drops every
 * reference, and it can succeed only once.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class GoStoreDialog_ViewBinding implements Unbinder {
  private GoStoreDialog target;

  private View goStoreBtnView;

  private View goStoreFeedbackView;

  private View goStoreCloseView;

  @UiThread
  public GoStoreDialog_ViewBinding(final GoStoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the dialog's layout must contain all
    // three buttons.
    view = Utils.findRequiredView(source, R.id.go_store_btn, "method 'onClick'");
    goStoreBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so a quick double tap usually reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_store_feedback, "method 'onClick'");
    goStoreFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_store_close, "method 'onClick'");
    goStoreCloseView = view;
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
    // target doubles as the already-unbound flag, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goStoreBtnView.setOnClickListener(null);
    goStoreBtnView = null;
    goStoreFeedbackView.setOnClickListener(null);
    goStoreFeedbackView = null;
    goStoreCloseView.setOnClickListener(null);
    goStoreCloseView = null;
  }
}
