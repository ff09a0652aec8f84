/*
 * Shows a WebView from the news_fragment layout, binding it with ButterKnife when the view is
 * created and releasing the binding when the view is destroyed.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalbedor.world.overtimerecord.R;

public class NewsFragment extends Fragment {

    @BindView(R.id.news_webview)
    WebView newsWebview;
    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.news_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears newsWebview; a second unbind on the same binding throws.
        unbinder.unbind();
    }

}
