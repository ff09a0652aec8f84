/*
 * Looks up the seven views of a SubsidyAndDeductionActivity in the given source view and assigns
 * them to its package-visible fields, then sets those fields to null on unbind so the activity no
 * longer holds them.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class SubsidyAndDeductionActivity_ViewBinding implements Unbinder {
  private SubsidyAndDeductionActivity target;

  @UiThread
  public SubsidyAndDeductionActivity_ViewBinding(SubsidyAndDeductionActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested class, naming
    // the field in the message.
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_remake = Utils.findRequiredViewAsType(source, R.id.et_remake, "field 'et_remake'", EditText.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // tv_name is resolved from the base library's resources, not this app's R.
    target.tv_name = Utils.findRequiredViewAsType(source, com.jalbedor.baselibrary.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target before clearing the field, so a second unbind call finds null and throws.
    SubsidyAndDeductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_price = null;
    target.et_remake = null;
    target.btn_save = null;
    target.finishHead = null;
    target.headTitle = null;
    target.tv_name = null;
    target.rv_list = null;
  }
}
