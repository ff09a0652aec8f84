/*
 * Walks a new user through the feedback screens against one StubServer kept for the class:
 * submitting a suggestion, seeing it under my feedback, and reading a reply in a thread after
 * reopening it. Each UI test starts with a first run and sets its own android id before using the
 * forms. The last test calls ApiUtils.feedBack and upFile directly and checks the callback results
 * in call order.
 */
package com.jalbedor.snmi_sugg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FeedbackJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new user on a device (which has an android id) with the app's main screen open. */
    private static AppHost newUser(String androidId) {
        AppHost host = new AppHost().firstRun("8000");
        Settings.Secure.putString(host.top().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        return host;
    }

    /** From the store prompt's feedback button to the feedback form. */
    private static AppHost openSuggestions() {
        AppHost host = newUser("5a1e3f0c9b7d2e41");
        // Installing this store package lets goThirdApp(false) show the store prompt, whose
        // go_store_feedback button opens SuggestionActivity.
        PackageInfo samsung = new PackageInfo();
        samsung.packageName = "com.sec.android.app.samsungapps";
        shadowOf(host.top().getPackageManager()).installPackage(samsung);
        AppMarketUtil.goThirdApp(false);
        return host.click("go_store_feedback");
    }

    private static void openFirstSubject(AppHost host) {
        ((View) host.view("sg_topic_content").getParent()).performClick();
        host.settle();
    }

    @Test
    public void suggestionIsSubmittedAndListedUnderMyFeedback() {
        AppHost host = openSuggestions();
        assertTrue(host.top() instanceof SuggestionActivity);
        // An empty form is refused with a toast.
        host.click("feedback_btn");
        assertEquals("Feedback cannot be empty", host.lastToast());

        host.type("feedback_content", "Export fails").type("feedback_contact", "13800000000").click("feedback_btn");
        assertEquals("Submitted successfully", host.lastToast());
        host.click("Myfeedback_text");
        // A listed subject starts with the content followed by an underscore and also carries the
        // contact number.
        assertTrue(host.text("sg_topic_content").startsWith("Export fails_"));
        assertTrue(host.text("sg_topic_content").contains("13800000000"));
    }

    @Test
    public void replyShowsInTheThreadAfterReopening() {
        AppHost host = newUser("7c40d2b9e1a83f65");
        // Opens the feedback form directly, without the store prompt, and then submits with no
        // contact.
        ServiceUtils.msgOnClick(host.top(), "type_feedback", null);
        host.settle();
        host.type("feedback_content", "Export fails").click("feedback_btn").click("Myfeedback_text");
        openFirstSubject(host);
        assertTrue(host.top() instanceof SuggestionDetailsActivity);
        // no_content_menu is visible while the thread has no reply; a message sent from the
        // details screen becomes the reply after going back and reopening, and then hides it.
        assertEquals(View.VISIBLE, host.view("no_content_menu").getVisibility());

        host.type("feedback_content", "More detail").click("feedback_btn");
        host.click("iv_back");
        openFirstSubject(host);
        assertEquals("More detail", host.text("sg_reply_content"));
        assertEquals(View.GONE, host.view("no_content_menu").getVisibility());
    }

    @Test
    public void baseLibraryFeedbackAndUploadReachTheService() throws Exception {
        // This AppHost is never started and only serves to settle, so each callback lands before
        // the next call and the results keep call order.
        AppHost host = new AppHost();
        final List<String> results = new ArrayList<>();
        ApiUtils.OnApiResult record = new ApiUtils.OnApiResult() {
            public void onFailure(String msg) {
                results.add("failed: " + msg);
            }

            public void onResponse(boolean isSucc) {
            }

            public void onSuccess(Object o) {
                results.add(String.valueOf(o));
            }
        };
        ApiUtils.feedBack("", "me@example.com", record);
        host.settle();
        ApiUtils.feedBack("Export fails", "me@example.com", record);
        host.settle();
        File log = File.createTempFile("records", ".txt");
        Files.write(log.toPath(), "2024-05-01 2h".getBytes());
        ApiUtils.upFile(log, record);
        host.settle();
        // Empty content fails with the server's message and non-empty content succeeds; the
        // upload's success text ends with the name of the uploaded file.
        assertEquals("failed: FeedbackContent is needed", results.get(0));
        assertEquals("feedback 1 received", results.get(1));
        assertTrue(results.get(2).endsWith(log.getName()));
    }
}
