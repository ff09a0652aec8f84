/*
 * Connects MessageActivity to its layout. The constructor finds each view by id inside source,
 * casts it to the field's type and assigns it to the activity. The back icon, close icon and
 * overlay also get a DebouncingOnClickListener that forwards to onViewClicked, and are kept here
 * so unbind can remove those listeners after nulling every bound activity field.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Held apart from the activity's fields, which unbind nulls first, so the listener can still be
   * detached afterwards.
   */
  private View viewBack;

  private View viewFloatDialogClose;

  private View viewFloatDialog;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; this text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores a click that arrives before the main thread has processed
    // the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and empty-state views are only looked up and cast; they get no click handler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_message_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_message_float_dialog_close, "field 'activityMessageFloatDialogClose' and method 'onViewClicked'");
    target.activityMessageFloatDialogClose = Utils.castView(view, R.id.activity_message_float_dialog_close, "field 'activityMessageFloatDialogClose'", ImageView.class);
    viewFloatDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_float_dialog, "field 'activityMessageFloatDialog' and method 'onViewClicked'");
    target.activityMessageFloatDialog = Utils.castView(view, R.id.activity_message_float_dialog, "field 'activityMessageFloatDialog'", ConstraintLayout.class);
    viewFloatDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.activityMessageFloatDialogClose = null;
    target.activityMessageFloatDialog = null;

    // Removing the listener drops the anonymous class's reference to the activity captured in the
    // constructor.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFloatDialogClose.setOnClickListener(null);
    viewFloatDialogClose = null;
    viewFloatDialog.setOnClickListener(null);
    viewFloatDialog = null;
  }
}
