/*
 * Connects MoreSettingActivity to its layout by finding seven clickable views by id in source and
 * giving each a DebouncingOnClickListener that forwards to onClick. Only login_out and
 * rl_delete_user are stored on the activity; the other five are held solely in this class. unbind
 * nulls the two activity fields, detaches all seven listeners and throws IllegalStateException if
 * called again.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class MoreSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what makes a repeated unbind throw.
   */
  private MoreSettingActivity target;

  /**
   * Each view field keeps a clickable view only so unbind can remove its listener.
   */
  private View viewLoginOut;

  private View viewDeleteUser;

  private View viewBack;

  private View viewPrivacyService;

  private View viewUserService;

  private View viewUpdate;

  private View viewAdSet;

  @UiThread
  public MoreSettingActivity_ViewBinding(final MoreSettingActivity target, View source) {
    this.target = target;

    View view;
    // No cast is needed because login_out is declared as a plain View.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'login_out' and method 'onClick'");
    target.login_out = view;
    viewLoginOut = view;
    // The debounced listener ignores a click arriving before the main thread has handled the
    // previous one, so a double tap on logout opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_user, "field 'rl_delete_user' and method 'onClick'");
    target.rl_delete_user = view;
    viewDeleteUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // With no field to fill, the error text for a missing id names only the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_service, "method 'onClick'");
    viewPrivacyService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_service, "method 'onClick'");
    viewUserService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad_set, "method 'onClick'");
    viewAdSet = view;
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
    MoreSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two views were assigned to the activity, so only they are nulled there.
    target.login_out = null;
    target.rl_delete_user = null;

    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewDeleteUser.setOnClickListener(null);
    viewDeleteUser = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPrivacyService.setOnClickListener(null);
    viewPrivacyService = null;
    viewUserService.setOnClickListener(null);
    viewUserService = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewAdSet.setOnClickListener(null);
    viewAdSet = null;
  }
}
