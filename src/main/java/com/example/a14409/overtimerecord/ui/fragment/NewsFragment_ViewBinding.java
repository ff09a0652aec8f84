/*
 * Fills NewsFragment's newsWebview from the given layout root at construction and clears it in
 * unbind, which may be called only once.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbedor.world.overtimerecord.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // Throws if news_webview is missing from the layout or is not a WebView.
        target.newsWebview = Utils.findRequiredViewAsType(source, R.id.news_webview, "field 'newsWebview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsWebview = null;
    }
}
