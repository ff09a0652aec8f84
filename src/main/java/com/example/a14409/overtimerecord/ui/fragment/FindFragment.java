/*
 * Shows a web page inside the fragment and mirrors the page title into the title bar.
 * onViewCreated sets up the title view, then initWebView configures the WebView and its
 * WebChromeClient, and loadPage opens the url field. The client grants page location requests only
 * when both location permissions are already held, and copies each non-empty page title into
 * titleView. String events received by handleEventMessage either reload url or load the value held
 * in Constents.cycleStartDate. The fragment passes itself to EventUtils.eventBus in onCreate and
 * again in onDestroy.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import event.bus.core.annotation.Subscribe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.haibin.calendarview.R;

import pub.devrel.easypermissions.EasyPermissions;

public class FindFragment extends Fragment {


    private WebView webView;
    private TextView titleView;

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
    }

    String url = "https://jumpluna.58.com/i/2ewk8hn6d988mbqy91";


    /**
     * The two checks are independent and compare with equals, so ev must not be null. webView is
     * only assigned in initWebView.
     */
    @Subscribe
    public void handleEventMessage(String ev) {

        if (ev.equals("findlocation")) {
            webView.loadUrl(url);
        }
        if (ev.equals("loadUrl")) {
            webView.loadUrl(Constents.cycleStartDate);
        }


    }

    /**
     * 设置 WebView
     */
    protected void initWebView(View view) {
        webView = view.findViewById(R.id.webview_main);
        titleView = view.findViewById(com.jalbedor.baselibrary.R.id.iv_title);
        final WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            configureWebSettings(webSettings);
        }
        // Both overrides need getActivity() or titleView, which are resolved each time they are
        // called rather than captured once.
        webView.setWebChromeClient(new WebChromeClient() {
            //配置权限,同样在WebChromeClient中实现
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // If the fragment is detached, the callback is never invoked and the page gets no
                // answer.
                if (getActivity() != null) {
                    if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        callback.invoke(origin, true, true);
                    } else {
                        // Permissions are requested with code 101, but this origin is denied at
                        // once (false, false means not granted and not remembered), so the page
                        // has to ask again after the user grants them.
                        EasyPermissions.requestPermissions(getActivity(), "需要获取定位的权限", 101, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                        callback.invoke(origin, false, false);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This checks the url field, not the loaded page, so titles are ignored only if
                // url has been emptied.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                if (titleView == null) {
                    return;
                }
                titleView.setText(title);
            }
        });
        // Geolocation must be enabled for the page's location requests to reach
        // onGeolocationPermissionsShowPrompt.
        webView.getSettings().setGeolocationEnabled(true);
    }


    /**
     * 加载页面
     */
    protected void loadPage() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Requires initWebView to have run first, since webView is assigned there.
        webView.loadUrl(url);
        String urltest="urltest=="+url;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventUtils.eventBus.e(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so layout parameters on its XML root are not
        // applied against a container.
        View v = inflater.inflate(com.jalbedor.world.overtimerecord.R.layout.fragment_find, null);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtils.eventBus.f(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.configTitle(view);
        // The order matters: loadPage uses webView, which initWebView assigns.
        initWebView(view);
        loadPage();
    }


}
