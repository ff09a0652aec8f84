/*
 * Hosts a WebView that loads the address from the "url" intent extra, with a back icon that closes
 * the screen and a title taken from the page. initWebView looks up the views and installs the
 * settings and clients, so it runs after setContentView. It also runs before loadPageFromIntent,
 * which needs webView. URL handling lets the WebView load web and file schemes, passes one app
 * scheme to an external activity and blocks the rest. The page's location requests depend on
 * runtime permissions, and a granted permission reloads the page.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.R;

import pub.devrel.easypermissions.EasyPermissions;

public class WebviewActivity extends AppCompatActivity {
    private WebView webView;
    String url = "";
private ImageView backIcon;
private TextView titleText;
    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

    }


    protected void initWebView() {
        backIcon = (ImageView) findViewById(R.id.iv_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        webView = (WebView) findViewById(R.id.webview_main);
        titleText = (TextView) findViewById(com.jalbedor.baselibrary.R.id.iv_title);



        WebSettings settings = webView.getSettings();
        if (settings != null) {
            configureSettings(settings);
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri Url = request.getUrl();
                    String str = "webview:url="+request.getUrl();
                    String scheme = Url.getScheme();
                    LogUtils.w(Url.getScheme(), Url.getHost(), Url.getAuthority());
                    // Falling through to super lets the WebView load http, https and file
                    // addresses itself; returning true cancels the load, so any other scheme is
                    // ignored.
                    switch (scheme) {
                        case "http":
                        case "https":
                        case "file":
                            break;
                        // This scheme is handed to whichever external activity handles it, and
                        // NEW_TASK starts that activity outside this task.
                        case "wtloginmqq":
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(String.valueOf(request.getUrl())));
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            //跳转外部应用后关闭当前页面
                            finish();
                            return true;
                        default:
                            return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                // The page's request is granted and remembered only when both location permissions
                // are held. Otherwise the callback is left unanswered and permissions are
                // requested with code 101; onRequestPermissionsResult reloads the page so it can
                // ask again.
                if (EasyPermissions.hasPermissions(WebviewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    callback.invoke(origin, true, true);
                } else {
                    EasyPermissions.requestPermissions(WebviewActivity.this, "需要获取定位的权限", 101, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // For one fixed address a fixed label replaces the page's own title; elsewhere an
                // empty title leaves the current text in place.
                if(!url.equals("http://verify.h5120.com")){
                    if (!TextUtils.isEmpty(title)&&titleText!=null) {
                        titleText.setText(title);
                    }
                }else{
                    titleText.setText("职场攻略");
                }

            }
        });
        webView.getSettings().setGeolocationEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    protected void loadPageFromIntent() {

        url = getIntent().getStringExtra("url");
        // A missing or empty extra leaves the WebView blank; url keeps the extra so the title
        // check and the permission reload can reuse it.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            String mUrl = "urltest=="+url;
        }
    }

    /**
     * Back WebView
     */
    @Override
    public void onBackPressed() {
        if (webView==null){
            super.onBackPressed();
        }
        // Back steps through the page history first and leaves the activity only when no history
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.jalbedor.world.overtimerecord.R.layout.activity_webview);
        initWebView();
        loadPageFromIntent();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for code 101 reloads the stored address; any other result shows a short
        // toast.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(this, "需要定位权限", Toast.LENGTH_SHORT).show();
        }
    }
}
