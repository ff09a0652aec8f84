/*
 * Looks up StartActivity's pager and skip views by id in a source view, assigns them to its
 * fields, and sets them back to null on unbind.
 */
package com.example.a14409.overtimerecord.ui.activity.start;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.ui.view.NoScrollViewPager;
import com.jalbedor.world.overtimerecord.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Throws an error naming field 'pager' if the id is missing or the view is not a
    // NoScrollViewPager.
    target.pager = Utils.findRequiredViewAsType(source, R.id.start_viewpager, "field 'pager'", NoScrollViewPager.class);
    target.mSkip = Utils.findRequiredView(source, R.id.start_skip, "field 'mSkip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.mSkip = null;
  }
}
