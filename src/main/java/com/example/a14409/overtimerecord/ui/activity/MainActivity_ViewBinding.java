/*
 * Fills the view fields of the main screen from a root view and clears them again on unbind. The
 * constructor looks up each field by its resource id together with the class it must have. It
 * writes the results straight into the target's fields: the content frame, five tab buttons, five
 * tab layouts, five tab labels and two image views. unbind sets the same fields back to null, so
 * the activity holds no view references after it.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import com.example.a14409.overtimerecord.utils.Utils;

import com.jalbedor.world.overtimerecord.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup gets a description naming the field it fills, alongside the expected view class.
    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.mContentFrame, "field 'mContentFrame'", FrameLayout.class);
    target.ib_tab1 = Utils.findRequiredViewAsType(source, R.id.ib_tab1, "field 'ib_tab1'", ImageButton.class);
    target.ib_tab2 = Utils.findRequiredViewAsType(source, R.id.ib_tab2, "field 'ib_tab2'", ImageButton.class);
    target.ib_tab3 = Utils.findRequiredViewAsType(source, R.id.ib_tab3, "field 'ib_tab3'", ImageButton.class);
    target.ib_tab4 = Utils.findRequiredViewAsType(source, R.id.ib_tab4, "field 'ib_tab4'", ImageButton.class);
    target.ib_tab5 = Utils.findRequiredViewAsType(source, R.id.ib_tab5, "field 'ib_tab5'", ImageButton.class);
    target.ll_tab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'll_tab1'", LinearLayout.class);
    target.ll_tab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'll_tab2'", LinearLayout.class);
    target.ll_tab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab3, "field 'll_tab3'", LinearLayout.class);
    target.ll_tab4 = Utils.findRequiredViewAsType(source, R.id.ll_tab4, "field 'll_tab4'", LinearLayout.class);
    target.ll_tab5 = Utils.findRequiredViewAsType(source, R.id.ll_tab5, "field 'll_tab5'", LinearLayout.class);
    // These last image views are bound like the tab views but are not part of the numbered tab
    // groups.
    target.iv_new_my_dot = Utils.findRequiredViewAsType(source, R.id.iv_new_my_dot, "field 'iv_new_my_dot'", ImageView.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    target.tv_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tv_tab4'", TextView.class);
    target.tv_tab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tv_tab5'", TextView.class);
    target.iv_tab_3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_3, "field 'iv_tab_3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared at once while the fields below are still reached
    // through it.
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls the same 18 fields the constructor filled; a field added there must also be cleared
    // here.
    target.mContentFrame = null;
    target.ib_tab1 = null;
    target.ib_tab2 = null;
    target.ib_tab3 = null;
    target.ib_tab4 = null;
    target.ib_tab5 = null;
    target.ll_tab1 = null;
    target.ll_tab2 = null;
    target.ll_tab3 = null;
    target.ll_tab4 = null;
    target.ll_tab5 = null;
    target.iv_new_my_dot = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.tv_tab5 = null;
    target.iv_tab_3 = null;
  }
}
