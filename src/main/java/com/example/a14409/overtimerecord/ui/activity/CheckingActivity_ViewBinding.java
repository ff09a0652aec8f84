/*
 * Connects CheckingActivity's view fields to the views in its layout and sends clicks on the back
 * icon, cancel and determine views to onViewClicked. The constructor does every lookup at once,
 * and unbind undoes them, leaving the activity's fields null. This is why CheckingActivity checks
 * checkingIn for null in its late callbacks.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.jalbedor.world.overtimerecord.R;

public class CheckingActivity_ViewBinding implements Unbinder {
  private CheckingActivity target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners.
   */
  private View finishHeadView;

  private View cancelView;

  private View determineView;

  @UiThread
  public CheckingActivity_ViewBinding(CheckingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the described field and method, when the id is missing from
    // the layout, so a broken id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.finish_head, "field 'finishHead' and method 'onViewClicked'");
    target.finishHead = Utils.castView(view, R.id.finish_head, "field 'finishHead'", ImageView.class);
    finishHeadView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap on determine is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.checkingIn = Utils.findRequiredViewAsType(source, R.id.checking_in, "field 'checkingIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
    target.determine = Utils.castView(view, R.id.determine, "field 'determine'", TextView.class);
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkingWheelView = Utils.findRequiredViewAsType(source, R.id.checking_wheel_view, "field 'checkingWheelView'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckingActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishHead = null;
    target.headTitle = null;
    target.checkingIn = null;
    target.cancel = null;
    target.determine = null;
    target.checkingWheelView = null;

    // The listeners are removed so the views no longer point back into the activity through
    // onViewClicked.
    finishHeadView.setOnClickListener(null);
    finishHeadView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
