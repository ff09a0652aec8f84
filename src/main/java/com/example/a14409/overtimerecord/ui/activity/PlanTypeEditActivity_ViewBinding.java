/*
 * Wires PlanTypeEditActivity to its inflated layout. The constructor looks up each required view
 * and stores the fields the activity reads. It routes delete, finish and save clicks to the
 * activity's single onClick through debouncing listeners. unbind reverses all of this, clearing
 * the activity's fields and every listener, and may run only once.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class PlanTypeEditActivity_ViewBinding implements Unbinder {
  private PlanTypeEditActivity target;

  /**
   * These click sources are kept only so unbind can detach their listeners.
   */
  private View viewEditDel;

  private View viewFinish;

  private View viewEditSave;

  @UiThread
  public PlanTypeEditActivity_ViewBinding(final PlanTypeEditActivity target, View source) {
    this.target = target;

    View view;
    // edit_del is both a field and a click source, so one lookup serves both. findRequiredView
    // throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.edit_del, "field 'edit_del' and method 'onClick'");
    target.edit_del = view;
    viewEditDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_list = Utils.findRequiredViewAsType(source, R.id.edit_list, "field 'edit_list'", RecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_save, "method 'onClick'");
    viewEditSave = view;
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
    PlanTypeEditActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_del = null;
    target.edit_list = null;
    target.input = null;

    viewEditDel.setOnClickListener(null);
    viewEditDel = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewEditSave.setOnClickListener(null);
    viewEditSave = null;
  }
}
