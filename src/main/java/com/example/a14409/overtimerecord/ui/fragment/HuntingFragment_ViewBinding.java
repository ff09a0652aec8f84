/*
 * Binds HuntingFragment's WebView by id to its huntingWebview field and clears that field on
 * unbind.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class HuntingFragment_ViewBinding implements Unbinder {
  private HuntingFragment target;

  @UiThread
  public HuntingFragment_ViewBinding(HuntingFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks hunting_webview or that view is not a WebView.
    target.huntingWebview = Utils.findRequiredViewAsType(source, R.id.hunting_webview, "field 'huntingWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuntingFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huntingWebview = null;
  }
}
