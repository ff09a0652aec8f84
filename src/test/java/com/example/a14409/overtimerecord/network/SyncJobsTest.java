/*
 * Drives the whole app through AppHost against one stub server. The tests cover sign-in and the
 * upload of guest records, immediate sync while signed in, deletes queued while the server is
 * down, logout followed by sign-in, account deletion, and the rule that only unconfirmed days are
 * resent. Each test gets a new AppHost that has completed the first-run form with "8000". Helpers
 * tap through screens to sign in and to record a day's hours. The server's state is read back by
 * posting to its list endpoints, and the await helper settles the host repeatedly until a
 * condition holds or its rounds run out.
 */
package com.example.a14409.overtimerecord.network;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sign-in, the merge after it, sync of each save and delete, logout and account deletion. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SyncJobsTest {
    // One server for the class: the app reads its address once, when ServerApi is first used.
    private static StubServer server;
    /**
     * A new host per test, so every test starts as a fresh install, because the first AppHost in a
     * test is treated as one.
     */
    private AppHost host;

    @BeforeClass
    public static void startServer() throws Exception {
        // Several tests stop and restart this server on the same port, which keeps the address the
        // app read still valid.
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        host = new AppHost();
        host.firstRun("8000");
        // The subscribe offer after the first save belongs to another issue.
        SPStaticUtils.put("first_record", false);
    }

    @Test
    public void guestRecordsReachTheServerAfterSignIn() {
        overtime("2.0");
        // triangle_left moves to the previous day, so the two overtime records land on different
        // dates.
        host.click("triangle_left");
        overtime("3.0");
        host.click("ll_tab2").click("hour_work_add").type("hour_work_price", "20");
        host.clickListRow("2.0");
        host.click("hour_work_save");
        // The number of screens and dialogs left open is not fixed, so back is pressed until the
        // main screen is on top with no dialog showing.
        while (!(host.top() instanceof MainActivity) || host.dialog() != null) {
            host.back();
        }
        host.click("ll_tab1");
        signIn();

        // Sign-in merges the guest records asynchronously, so the test waits: 2 overtime rows for
        // the two days and 1 hourly-work row.
        await(() -> rows("/api/Overtime/GetOvertimeList").size() == 2
                && rows("/api/HourlyWork/GetHourlyWorkList").size() == 1);
    }

    @Test
    public void aDayRecordedWhileSignedInReachesTheServerAtOnce() {
        signIn();
        overtime("2.0");

        // This is read without await, so the upload must have finished within the settle that the
        // save's click ran.
        JsonArray rows = rows("/api/Overtime/GetOvertimeList");
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getAsJsonObject().get("hour").getAsInt());
    }

    @Test
    public void deletesMadeWhileTheServerIsDownAreQueuedAndSentWhenItIsBack() throws Exception {
        signIn();
        overtime("2.0");
        host.click("triangle_left");
        overtime("3.0");
        int port = server.port();
        // Each day is opened while the server is up (so it carries its server key) and deleted
        // while it is down.
        deleteShownDay(port);
        host.click("triangle_right");
        deleteShownDay(port);
        // Both deletes sit in the local "overTime" queue while the server still holds both rows.
        // That proves nothing was sent while it was down.
        assertEquals(2, UploadManager.getStringList(host.top(), "overTime").size());
        assertEquals(2, rows("/api/Overtime/GetOvertimeList").size());

        host.click("rl_upload");

        await(() -> rows("/api/Overtime/GetOvertimeList").size() == 0);
        await(() -> UploadManager.getStringList(host.top(), "overTime").isEmpty());
    }

    @Test
    public void signingInAgainAfterLogoutBringsTheRecordsBackOntoTheHomeTab() {
        overtime("3.0");
        signIn();
        await(() -> rows("/api/Overtime/GetOvertimeList").size() == 1);
        host.click("ll_tab5").click("rl_more_settting").click("login_out").click("bt_left");
        host.click("ll_tab1");
        // Logging out removes the local overtime rows, and the home tab falls back to showing the
        // record button.
        assertEquals(0, DB.overtimeDao().getAll().size());
        assertTrue(host.view("btn_overtime_record").isShown());

        signIn();

        // After the second sign-in the records come back from the server. The day view reappears
        // showing "3" for the 3.0 hours saved earlier.
        await(() -> host.view("overtime_text_rel").isShown());
        assertEquals("3", host.text("hour"));
    }

    @Test
    public void deletingTheAccountEmptiesTheServersRecords() {
        overtime("3.0");
        signIn();
        await(() -> rows("/api/Overtime/GetOvertimeList").size() == 1);

        host.click("ll_tab5").click("rl_more_settting").click("rl_delete_user").click("dialog_confirm_left");

        // The id is read before the await, while it still names the deleted account, so the server
        // query below targets that account.
        String userId = UserUtils.getUserId();
        await(() -> !UserUtils.isLogin());
        assertEquals(0, rows("/api/Overtime/GetOvertimeList", userId).size());
        assertEquals(0, DB.overtimeDao().getAll().size());
    }

    /** Rule: a row whose version is ahead of lastVersion is resent by the upload button; others are not. */
    @Test
    public void onlyDaysNotYetConfirmedAreResent() throws Exception {
        signIn();
        overtime("2.0");
        Overtime confirmed = DB.overtimeDao().getAll().get(0);
        assertEquals(confirmed.getVersion(), confirmed.getLastVersion());
        // The confirmed row is removed from the server directly. If the upload button resent it,
        // the server would hold 2 rows instead of 1.
        post("/api/Overtime/DeleteOvertimeByDate", "{\"userId\":\"" + UserUtils.getUserId() + "\",\"date\":\""
                + DateUtils.getDate(confirmed.getDate()) + "\"}");
        int port = server.port();
        server.stop();
        host.click("triangle_left");
        // This day is saved while the server is down, so its version stays ahead of lastVersion
        // and it counts as unconfirmed.
        overtime("3.0");
        server = StubServer.start(port);

        host.click("rl_upload");

        await(() -> rows("/api/Overtime/GetOvertimeList").size() == 1);
        // The single remaining row has 3 hours, which shows that only the day saved while the
        // server was down was sent.
        assertEquals(3, rows("/api/Overtime/GetOvertimeList").get(0).getAsJsonObject().get("hour").getAsInt());
    }

    /** Opens the shown day's record with the server up, then deletes it with the server down. */
    private void deleteShownDay(int port) throws Exception {
        host.click("overtime_text_rel");
        // The server stops after the record is opened, so the record still carries its server key
        // when the delete is attempted.
        server.stop();
        host.click("btn_delete");
        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // Restarting on the same port lets the app reach the server at the address it already
        // holds.
        server = StubServer.start(port);
    }

    private void signIn() {
        // This relies on the login screen signing in with one tap, which the assertion confirms.
        host.click("rl_upload").click("tv_login");
        assertTrue(UserUtils.isLogin());
    }

    /** Records the shown day's overtime with the quick pick of the given hours. */
    private void overtime(String hours) {
        host.click("btn_overtime_record");
        // clickListRow taps the list row showing this text, for example "2.0" for a two-hour quick
        // pick.
        host.clickListRow(hours);
        host.click("btn_save");
    }

    private String post(String path, String json) throws java.io.IOException {
        Request request = new Request.Builder().url(server.address() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // execute is synchronous, so the server's state has changed before this returns.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** The server's rows at a list path for the signed-in user. */
    private JsonArray rows(String path) {
        return rows(path, UserUtils.getUserId());
    }

    /**
     * Each list endpoint takes the user id as form field "UserId". The rows are read from
     * Data.rows in the JSON reply.
     */
    private JsonArray rows(String path, String userId) {
        try {
            Request request = new Request.Builder().url(server.address() + path)
                    .post(new FormBody.Builder().add("UserId", userId).build()).build();
            String body = new OkHttpClient().newCall(request).execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("rows");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void await(BooleanSupplier done) {
        // There are at most 100 settle rounds, each of which runs posted work and waits briefly
        // for background tasks. If the condition still fails, the assertion message shows the
        // host's log of started activities.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            host.settle();
        }
        assertTrue(host.log(), done.getAsBoolean());
    }
}
