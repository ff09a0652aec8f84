/*
 * Shows a web page in a WebView, with a back button that closes the screen. onCreate inflates the
 * layout and calls initView, which configures the WebView and then loads a page. With a "type"
 * extra it loads an agreement page whose query holds the type, package name, analytics channel and
 * a stored device id, Base64-encoded and appended to BASEURL. Without one it loads the "url" extra
 * directly. Links the user follows are loaded again inside the same WebView.
 */
package com.jalbedor.baselibrary.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalbedor.baselibrary.R;
import com.jalbedor.baselibrary.utils.Base64Utils;
import com.umeng.analytics.AnalyticsConfig;

import java.util.UUID;

public class CommonWebViewActivity extends Activity {
    private ImageView iv_back;
    private WebView webview_main;
    /**
     * Prefix that the encoded query string is appended to, resolved once per instance through
     * ServerAddress.of.
     */
    private String BASEURL = com.jalbedor.baselibrary.utils.ServerAddress.of("https://h5.example/rai/pa?q=");

    /**
     * Returns the id persisted under "common_uid". On first use the Android ID is stored, and if
     * that is empty a random UUID is stored instead, so later calls return the same value.
     */
    private String getUid() {
        if (TextUtils.isEmpty( SPStaticUtils.getString("common_uid"))){
            SPStaticUtils.put("common_uid", DeviceUtils.getAndroidID());
        }

        if (TextUtils.isEmpty( SPStaticUtils.getString("common_uid"))){
            SPStaticUtils.put("common_uid",UUID.randomUUID().toString());
        }
        return SPStaticUtils.getString("common_uid");
    }

    /**
     * Used when no type extra is given. An empty or missing url extra leaves the WebView blank.
     */
    private void loadHelpPage() {
        if (!StringUtils.isEmpty(getIntent().getStringExtra("url"))) {
            webview_main.loadUrl(getIntent().getStringExtra("url"));
            String privacyUrl = "privacyUrl:" + getIntent().getStringExtra("url");
        }
    }

    protected void initView() {
        iv_back = findViewById(R.id.iv_back);
        webview_main = findViewById(R.id.webview_main);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings setting = webview_main.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setBuiltInZoomControls(true);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.supportMultipleWindows();
        setting.setAllowContentAccess(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport together with overview mode scales pages to fit the screen width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSavePassword(true);
        setting.setSaveFormData(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLoadsImagesAutomatically(true);

        webview_main.setWebChromeClient(new WebChromeClient());
        webview_main.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Keeps navigation inside this WebView by loading the requested URL itself and
            // returning true, so the system does not hand the link elsewhere.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= 21) {
                    uri = request.getUrl();
                }
                webview_main.loadUrl(uri.toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview_main.loadUrl(url);
                return true;
            }

        });
        webview_main.getSettings().setBlockNetworkImage(false);
        // Mixed content is refused from API 21, the level that added this setting.
        if (Build.VERSION.SDK_INT >= 21) {
            webview_main.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The type extra is stored in the field before the branch, and a non-empty type takes
        // precedence over the url extra.
        if (!(TextUtils.isEmpty(type = getIntent().getStringExtra("type")))) {
            loadHelpPage(type);
        } else {
            loadHelpPage();
        }
    }

    /**
     * Set by initView from the intent's type extra.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smbase_activity_web_view);
        initView();
    }

    /**
     * The three known types map to privacy, service and vip, and any other value is sent as given.
     * Each query has the form type=X&pkg=P&ch=C&did=D&userid= with an empty user id, for example
     * type=vip&pkg=com.demo.app&ch=store&did=abc&userid=.
     */
    private void loadHelpPage(String Type)
    {
        StringBuilder builder = new StringBuilder();
        if ("privacyagreement".equals(Type)) {  //隐私协议
            builder.append("type=privacy");
            builder.append("&pkg=");
            builder.append(this.getPackageName());
            builder.append("&ch=");
            builder.append(AnalyticsConfig.getChannel(this));
            builder.append("&did=");
            builder.append(getUid());
            builder.append("&userid=");
            builder.append("");
        } else if ("useryagreement".equals(Type)) {  //用户协议
            builder.append("type=service");
            builder.append("&pkg=");
            builder.append(this.getPackageName());
            builder.append("&ch=");
            builder.append(AnalyticsConfig.getChannel(this));
            builder.append("&did=");
            builder.append(getUid());
            builder.append("&userid=");
            builder.append("");
        } else if ("vipagreement".equals(Type)) {  //会员协议
            builder.append("type=vip");
            builder.append("&pkg=");
            builder.append(this.getPackageName());
            builder.append("&ch=");
            builder.append(AnalyticsConfig.getChannel(this));
            builder.append("&did=");
            builder.append(getUid());
            builder.append("&userid=");
            builder.append("");
        }else {
            builder.append("type=");
            builder.append(Type);
            builder.append("&pkg=");
            builder.append(this.getPackageName());
            builder.append("&ch=");
            builder.append(AnalyticsConfig.getChannel(this));
            builder.append("&did=");
            builder.append(getUid());
            builder.append("&userid=");
            builder.append("");
        }
        String dataUrl = builder.toString();
        // The whole query is encoded as one Base64 string, built from getBytes in the platform
        // default charset, and becomes a single value after BASEURL.
        String s = Base64Utils.encode(dataUrl.getBytes());
        String privacy_loadHelpPage = "privacy_loadHelpPage:"+dataUrl+"   "+s;
        String privacyUrl = BASEURL + s;
        if (!StringUtils.isEmpty(privacyUrl)) {
            webview_main.loadUrl(privacyUrl);
        }
        String privacyUrltype = "privacyUrlbyType:" + privacyUrl;
    }

}
