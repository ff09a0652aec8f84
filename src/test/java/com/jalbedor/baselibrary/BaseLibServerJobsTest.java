/*
 * Runs the base library's network calls against one StubServer, started for the whole class and
 * configured per test through BaseLibService. The tests cover the consent links used by the
 * privacy dialog, the per-app switch lookup, and the consent events that reach the server's report
 * list. Server answers arrive asynchronously, so each test polls for a bounded number of settle or
 * looper rounds before it asserts.
 */
package com.jalbedor.baselibrary;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.host.AppHost;
import com.jalbedor.baselibrary.bean.AppSwitchConfigInfo;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.view.CommonPrivacyPolicyDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.BaseLibService;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base library's lookups and reports against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BaseLibServerJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void consentLinksComeFromTheServerAndStayTheCodesOwnUntilItHasThem() {
        // Before the server has links for this package, the consent dialog still opens, nothing is
        // saved under AppPrivacyUrl, and privacyLinks keeps the value built into the code.
        AppHost host = new AppHost().start();
        waitForDialog(host);
        assertTrue(host.dialog() instanceof CommonPrivacyPolicyDialog);
        assertFalse(SPStaticUtils.contains("AppPrivacyUrl"));
        assertEquals("http://agreement.example/content/agreement/privacy_smagreement.html", CommonPrivacyPolicyDialog.privacyLinks);

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Once links are set for this package name, a new start saves the privacy link under
        // AppPrivacyUrl and copies the user link into userLinks; the loop allows up to 100 settles
        // for this.
        BaseLibService.of(server).links(pkg, "http://127.0.0.1/user.html", "http://127.0.0.1/privacy.html");
        AppHost again = new AppHost().start();
        for (int i = 0; i < 100 && !SPStaticUtils.contains("AppPrivacyUrl"); i++) {
            again.settle();
        }
        assertEquals("http://127.0.0.1/privacy.html", SPStaticUtils.getString("AppPrivacyUrl"));
        assertEquals("http://127.0.0.1/user.html", CommonPrivacyPolicyDialog.userLinks);
    }

    @Test
    public void adSwitchIsTheServersForThisAppAndOffWhenItHasNone() {
        List<Object> answers = new ArrayList<>();
        // Success results and failure messages go into one list in arrival order; the second
        // request waits for the first answer, so index 0 is for ad and index 1 for clean.
        ApiUtils.OnApiResult collect = new ApiUtils.OnApiResult() {
            public void onFailure(String msg) { answers.add(msg); }
            public void onResponse(boolean isSucc) { }
            public void onSuccess(Object o) { answers.add(o); }
        };
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        BaseLibService.of(server).switchConfig(pkg, "ad", true, 2);
        ApiUtils.getAppSwitchConfig("google", "ad", collect);
        waitFor(answers, 1);
        ApiUtils.getAppSwitchConfig("google", "clean", collect);
        waitFor(answers, 2);

        // For ad, the result is an AppSwitchConfigInfo with the ad flag on and show order 2; for
        // clean, which the server lacks, the result is Boolean false rather than a failure.
        assertTrue(((AppSwitchConfigInfo) answers.get(0)).isOpenAD());
        assertEquals(2, ((AppSwitchConfigInfo) answers.get(0)).getIsShowOrder());
        assertEquals(false, answers.get(1));
    }

    @Test
    public void consentEventsReachTheServerAndOtherReportsTheQueue() throws Exception {
        AppHost host = new AppHost().firstRun("8000");
        // Waits out the main screen's tap delay before switching tabs.
        Thread.sleep(600);
        host.click("ll_tab4");

        List<String> sent = new ArrayList<>();
        for (Map<String, String> r : BaseLibService.of(server).reports()) {
            sent.add(r.get("msg"));
        }
        assertTrue(sent.toString(), sent.contains("SHOWPRIVACYPOPUP") && sent.contains("PRIVACYPOPUPRAGREE"));
        // Reports still queued are kept in the mmkv_logCache preferences, where at least one entry
        // starting with mod_game= must be waiting.
        Map<String, ?> queue = RuntimeEnvironment.getApplication().getSharedPreferences("mmkv_logCache", Context.MODE_PRIVATE).getAll();
        assertTrue(queue.toString(), queue.values().stream().anyMatch(v -> String.valueOf(v).startsWith("mod_game=")));
    }

    /** The consent dialog shows once the link lookup has come back. */
    private static void waitForDialog(AppHost host) {
        for (int i = 0; i < 100 && host.dialog() == null; i++) {
            host.settle();
        }
    }

    /**
     * Runs up to 100 rounds, each idling the main looper so posted callbacks run and then sleeping
     * 20 ms; it returns early once size answers are in and never fails by itself.
     */
    private static void waitFor(List<Object> answers, int size) {
        for (int i = 0; i < 100 && answers.size() < size; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
