/*
 * Checks the app's web screens under Robolectric, reading WebView state through shadows: the find
 * tab, the in-app browser's URL routing and back handling, fragment hosts for two web fragments,
 * and the legal pages. Most tests build their AppHost from the first-run form. The tab tests wait
 * first, because MainActivity drops tab taps that come too soon after it starts. Only the consent
 * test starts the stub server, and it fetches the loaded page over HTTP to check its title.
 * request() gives the WebViewClient a proxy that answers only getUrl.
 */
package com.example.a14409.overtimerecord.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.ui.activity.FragmentActivity;
import com.example.a14409.overtimerecord.ui.fragment.HuntingFragment;
import com.example.a14409.overtimerecord.ui.fragment.NewsFragment;
import com.jalbedor.baselibrary.activity.CommonWebViewActivity;
import com.jalbedor.baselibrary.fragment.OpenFragmentActivity;
import com.jalbedor.baselibrary.utils.Base64Utils;
import com.jalbedor.baselibrary.utils.ServerAddress;
import com.jalbedor.world.overtimerecord.R;
import com.umeng.analytics.AnalyticsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find tab, the in-app browser and the legal pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WebPagesJobsTest {

    /**
     * The address the find tab is expected to load when it opens, and again after location is
     * granted.
     */
    private static final String FIND_PAGE = "https://jumpluna.58.com/i/2ewk8hn6d988mbqy91";

    @Test
    public void findTabShowsItsPageAndReloadsItOnceLocationIsGranted() {
        // aSecondLater is needed because ll_tab4 is tapped right after MainActivity starts.
        AppHost host = aSecondLater(new AppHost().firstRun("8000")).click("ll_tab4");
        WebView web = (WebView) host.view("webview_main");
        assertEquals(FIND_PAGE, shadowOf(web).getLastLoadedUrl());

        // Navigates away first, so that the later check shows the page was reloaded rather than
        // left as it was.
        web.loadUrl("https://jumpluna.58.com/other");
        final Boolean[] allowed = new Boolean[1];
        // The prompt answers false at once and asks the activity for location with request code
        // 101. The callback records that answer.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://jumpluna.58.com",
                (origin, allow, retain) -> allowed[0] = allow);
        assertEquals(Boolean.FALSE, allowed[0]);
        Activity main = host.top();
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        // Delivering the grant by hand is what makes the activity load FIND_PAGE again.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(FIND_PAGE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void browserLoadsWebPagesHandsOnQqLoginAndBlocksOtherSchemes() {
        AppHost host = new AppHost().firstRun("8000").click("iv_investigation");
        Activity page = host.top();
        WebView web = (WebView) host.view("webview_main");
        assertEquals("https://wj.qq.com/s2/7739419/53dd/", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://wj.qq.com/next")));
        assertFalse(client.shouldOverrideUrlLoading(web, request("file:///android_asset/a.html")));
        assertTrue(client.shouldOverrideUrlLoading(web, request("weixin://dl/business")));
        assertNull(shadowOf(page).getNextStartedActivity());

        // With two history entries, back steps back inside the WebView, so the page activity stays
        // on top.
        shadowOf(web).pushEntryToHistory("https://wj.qq.com/s2/7739419/53dd/");
        shadowOf(web).pushEntryToHistory("https://wj.qq.com/next");
        host.back();
        assertSame(page, host.top());

        // The wtloginmqq address goes to another activity as the intent's data, and the browser
        // page finishes.
        assertTrue(client.shouldOverrideUrlLoading(web, request("wtloginmqq://ptlogin/qlogin")));
        assertEquals("wtloginmqq://ptlogin/qlogin", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void webShellsOpenInTheirFragmentHosts() {
        // FragmentActivity takes the fragment's class name in "fname", while OpenFragmentActivity
        // takes the Class itself in "class". Each check only proves that the fragment's web view
        // was inflated.
        Intent byName = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("fname", HuntingFragment.class.getName());
        Activity hunting = Robolectric.buildActivity(FragmentActivity.class, byName).setup().get();
        assertNotNull(hunting.findViewById(R.id.hunting_webview));

        Intent byClass = new Intent(RuntimeEnvironment.getApplication(), OpenFragmentActivity.class)
                .putExtra("class", NewsFragment.class);
        Activity news = Robolectric.buildActivity(OpenFragmentActivity.class, byClass).setup().get();
        assertNotNull(news.findViewById(R.id.news_webview));
    }

    @Test
    public void userAgreementFromMoreSettingsLoadsTheAddressBuiltForItsType() {
        AppHost host = aSecondLater(new AppHost().firstRun("8000")).click("ll_tab5");
        // A dialog may cover the My tab; back dismisses it before the settings row is tapped.
        if (host.dialog() != null) {
            host.back();
        }
        host.click("rl_more_settting").click("user_service");
        assertTrue(host.top() instanceof CommonWebViewActivity);

        // The query the page address is built from: type, package, channel, the device id kept
        // under common_uid, and an empty userid. It is Base64 encoded and appended to the base
        // address that ServerAddress maps.
        String query = "type=service&pkg=" + host.top().getPackageName() + "&ch=" + AnalyticsConfig.getChannel(host.top())
                + "&did=" + SPStaticUtils.getString("common_uid") + "&userid=";
        assertEquals(ServerAddress.of("https://h5.example/rai/pa?q=") + Base64Utils.encode(query.getBytes()),
                shadowOf((WebView) host.view("webview_main")).getLastLoadedUrl());
    }

    @Test
    public void consentDialogLinksOpenThePageOfTheirOwnDocument() throws Exception {
        // The fetched pages come from this stub server, and finally stops it whatever the outcome.
        StubServer server = AppHost.startServer();
        try {
            AppHost host = new AppHost().start();
            TextView consent = (TextView) host.view("tv_privacy_content");
            for (String document : new String[]{"User Agreement", "Privacy Policy"}) {
                Spanned text = (Spanned) consent.getText();
                // Finds the title mark before the document's name and clicks the first
                // ClickableSpan covering that character.
                int at = text.toString().indexOf("《" + document);
                text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(consent);
                host.settle();
                assertTrue(host.top() instanceof CommonWebViewActivity);
                String url = shadowOf((WebView) host.view("webview_main")).getLastLoadedUrl();
                String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
                assertTrue(page, page.contains("<title>" + document + "</title>"));
                // iv_back returns to the consent screen, so the next link can be clicked.
                host.click("iv_back");
            }
        } finally {
            server.stop();
        }
    }

    /** MainActivity ignores a tab tapped within half a second of its start. */
    private static AppHost aSecondLater(AppHost host) {
        // Sleeps 600 ms of real time, a margin over the half second. An interrupt restores the
        // flag and returns at once.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return host;
    }

    private static WebResourceRequest request(String url) {
        // A dynamic proxy that answers getUrl with the parsed url and null for every other method.
        // A method with a primitive result would throw when unboxing that null, so this only
        // serves clients that call nothing but getUrl.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class[]{WebResourceRequest.class}, (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse(url) : null);
    }
}
