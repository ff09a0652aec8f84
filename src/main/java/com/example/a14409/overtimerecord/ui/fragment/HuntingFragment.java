/*
 * Inflates a layout holding a WebView, binds that view to huntingWebview through ButterKnife, and
 * releases the binding in onDestroyView; nothing here loads content into the WebView.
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

public class HuntingFragment extends Fragment {


    /**
     * Set in onCreateView and used in onDestroyView, so onCreateView must run first.
     */
    Unbinder unbinder;

    @BindView(R.id.hunting_webview)
    WebView huntingWebview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.hunting_fragmet, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this, huntingWebview is null.
        unbinder.unbind();

    }

}
