/*
 * Shows the page given by the "url" intent extra in a WebView with JavaScript and DOM storage
 * enabled. The system back key steps back through the WebView's history before closing the screen.
 * The header back icon closes the screen at once.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalbedor.world.overtimerecord.R;

public class EmarWebViewActicity extends AppCompatActivity {
    private WebView webView;
    private ImageView backButton;
    String url = "";

    @Override
    public void onBackPressed() {
        if (webView == null) {
            super.onBackPressed();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        // A text zoom of 100 keeps page text at the page's own size regardless of the system font
        // scale.
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);
        // Pages loaded from file URLs may not read other files or other origins, while plain file
        // and content access stay enabled.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmarWebViewActicity.this.finish();
            }
        });
        webView = findViewById(R.id.webview_main);
        TextView title = findViewById(R.id.iv_title);
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            configureWebSettings(settings);
        }
        url = getIntent().getStringExtra("url");
        // If the extra is missing or empty, nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
