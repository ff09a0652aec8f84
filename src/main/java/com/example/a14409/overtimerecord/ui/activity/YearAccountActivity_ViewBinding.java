/*
 * Looks up the two header views and assigns them to the activity's fields, throwing if either id
 * is missing or has the wrong type; unbind clears both fields.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class YearAccountActivity_ViewBinding implements Unbinder {
  private YearAccountActivity target;

  @UiThread
  public YearAccountActivity_ViewBinding(YearAccountActivity target, View source) {
    this.target = target;

    target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearAccountActivity target = this.target;
    // Unbinding twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishHead = null;
    target.headTitle = null;
  }
}
