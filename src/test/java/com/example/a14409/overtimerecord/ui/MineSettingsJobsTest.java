/*
 * Robolectric tests that drive the app through AppHost, from a first run with a salary of "8000",
 * tapping views by id name and then checking the top activity, started intents, toasts, dialogs,
 * preferences and the overtime table. The Mine tab, settings, theme, background, log out and
 * rating tests all share the helpers at the bottom. mineTab opens the tab behind the tab-tap
 * throttle. tap captures the intent a click starts. clickItem lays out a list before clicking a
 * row. aSecondLater waits out the throttle on both the looper clock and the wall clock.
 * Preferences written by one step, such as the theme, are read back after host.start() relaunches
 * the app.
 */
package com.example.a14409.overtimerecord.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.AsRegardsActivity;
import com.example.a14409.overtimerecord.ui.activity.BgSetActivity;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.GuideLoginActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.MessageActivity;
import com.example.a14409.overtimerecord.ui.activity.MoreSettingActivity;
import com.example.a14409.overtimerecord.ui.activity.RemindSetActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.ui.activity.SettingActivity;
import com.example.a14409.overtimerecord.ui.activity.SubscribeActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.ui.view.GoStoreDialog;
import com.example.a14409.overtimerecord.ui.view.JobDialog;
import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.jalbedor.baselibrary.view.ContactUsDialog;
import com.jalbedor.baselibrary.view.GiveStarDialog;
import com.jalbedor.world.overtimerecord.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, settings, theme, background, log out and delete, rating and store prompts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineSettingsJobsTest {

    @Test
    public void eachMineEntryOpensItsScreen() {
        AppHost host = mineTab();
        // Each pair holds a clickable view id and the activity class that tap must start for it.
        String[][] entries = {{"wodecaoke", SalaryActivity.class.getName()}, {"clocing_in", CheckingActivity.class.getName()},
                {"iv_my_ring", MessageActivity.class.getName()}, {"rl_bg_set", BgSetActivity.class.getName()},
                {"rl_buy", SubscribeActivity.class.getName()}, {"rl_more_settting", MoreSettingActivity.class.getName()},
                {"ksVideo_in", WebviewActivity.class.getName()}};
        for (String[] entry : entries) {
            // The id is the assertion message, so a failure names the entry. getComponent() throws
            // if the click started nothing, because tap then returns null.
            assertEquals(entry[0], entry[1], tap(host, entry[0]).getComponent().getClassName());
        }
        host.click("feedback");
        assertEquals("Feedback e-mail: support@service.example", host.lastToast());
        // The id is stored before the click, because the copy reads it from preferences at click
        // time.
        SPStaticUtils.put("userId", "u42");
        host.click("tv_userid");
        ClipboardManager clipboard = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("u42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        host.click("rl_star");
        assertTrue(host.dialog() instanceof GiveStarDialog);
    }

    @Test
    public void settingsOpensRemindersSwitchesTheThemePinsTheShortcutAndOpensAbout() {
        AppHost host = new AppHost().firstRun("8000").click("ll_setting");
        assertTrue(host.top() instanceof SettingActivity);

        // Going through tap consumes the reminder intent, so the activity stays on SettingActivity
        // for the next rows.
        assertEquals(RemindSetActivity.class.getName(), tap(host, "setting_remind_row").getComponent().getClassName());
        host.click("setting_shortcut_row");
        ShortcutManager shortcuts = host.top().getSystemService(ShortcutManager.class);
        // The pinned shortcut must carry the extra "from" = "short_hours" that the app reads when
        // launched from it.
        assertEquals("short_hours", shortcuts.getPinnedShortcuts().get(0).getIntent().getStringExtra("from"));
        assertEquals("Red", host.text("setting_theme_value"));
        // One tap switches Red to Blue. theSecondThemeTapGoesBackToRed shows that a second tap
        // switches back.
        host.click("setting_theme_row");
        assertEquals("Blue", host.text("setting_theme_value"));
        // The theme change recolours the title bar at once, not only after a restart.
        assertEquals(color(R.color.color_theme_blue), ((ColorDrawable) host.view("app_title").getBackground()).getColor());
        host.click("setting_about_row");
        assertTrue(host.top() instanceof AsRegardsActivity);
        assertEquals("关于我们", host.text("head_title"));
        host.click("finish_head");
        assertTrue(host.top() instanceof SettingActivity);
    }

    @Test
    public void theBlueThemeShowsOnTheTabsAndAfterARestart() {
        // back() returns to MainActivity, whose tab icons must already use the blue set.
        AppHost host = new AppHost().firstRun("8000").click("ll_setting").click("setting_theme_row").back();
        assertEquals(R.mipmap.bottom_home01_select, imageOf(host, "ib_tab1"));

        // start() relaunches the app, so the blue icons and text colour here come from the stored
        // theme preference.
        host.start();
        assertEquals(R.mipmap.bottom_home01_select, imageOf(host, "ib_tab1"));
        assertEquals(color(R.color.color_theme_blue), ((TextView) host.view("tv_tab1")).getCurrentTextColor());
        // Without the wait, the throttle in MainActivity would drop this tab tap.
        aSecondLater(host).click("ll_tab2");
        assertEquals(R.mipmap.bottom_home02_select, imageOf(host, "ib_tab2"));
        assertEquals(R.mipmap.bottom_home01_normal, imageOf(host, "ib_tab1"));
        aSecondLater(host).click("ll_tab5");
        assertEquals(color(R.color.color_theme_blue), ((TextView) host.view("day_number")).getCurrentTextColor());
    }

    @Test
    public void theSecondThemeTapGoesBackToRed() {
        AppHost host = new AppHost().firstRun("8000").click("ll_setting").click("setting_theme_row").click("setting_theme_row");

        assertEquals("Red", host.text("setting_theme_value"));
        // The choice is persisted under THEME_SET_KEY, which the restart below reads.
        assertEquals(Constents.THEME_RED_VALUE, SPStaticUtils.getString(Constents.THEME_SET_KEY));
        assertEquals(R.mipmap.bottom_home01_select_red, imageOf(host.start(), "ib_tab1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChosenBackgroundGoesThroughTheRewardedAdAndShowsOnHome() {
        AppHost host = mineTab().click("rl_bg_set");
        // The first background is gated and opens the subscribe screen instead of applying.
        clickItem(host, 0);
        assertTrue(host.top() instanceof SubscribeActivity);
        host.back();

        clickItem(host, 2);
        // Confirming the third background stores its drawable resource id, as a string, under
        // "bgTopUrl" and returns to MainActivity.
        host.click("dialog_confirm_left");
        assertEquals(String.valueOf(R.drawable.bg3), SPStaticUtils.getString("bgTopUrl"));
        assertEquals("set success", host.lastToast());
        assertTrue(host.top() instanceof MainActivity);
        aSecondLater(host).click("ll_tab1");
        Bitmap header = ((BitmapDrawable) ((ImageView) host.view("iv_bg_top")).getDrawable()).getBitmap();
        // The centre pixel of the home header must equal the colour expected from bg3, which
        // proves the stored id was decoded and drawn.
        assertEquals(0xff4caf50, header.getPixel(header.getWidth() / 2, header.getHeight() / 2));
    }

    @Test
    public void cancellingTheBackgroundKeepsTheOldOne() {
        AppHost host = mineTab().click("rl_bg_set");
        clickItem(host, 0);
        host.back();
        clickItem(host, 4);
        // The right button cancels, so no "bgTopUrl" key is written at all.
        host.click("dialog_confirm_right");

        assertTrue(host.top() instanceof MainActivity);
        assertFalse(SPStaticUtils.contains("bgTopUrl"));
    }

    @Test
    public void logOutLeavesNoRecordsAndTheFirstRunDefaults() {
        AppHost host = mineTab();
        addRecord();
        SalaryUtils.setNumber(Constents.DayType.WEEKEND.getMultipleKey(), "2.5");
        // The wait sits between opening more settings and tapping login_out.
        aSecondLater(host.click("rl_more_settting")).click("login_out");
        // each button says what it does: cancel keeps the records, log out clears them
        assertEquals("取消", host.text("bt_right"));
        host.click("bt_right");
        // The cancel button leaves the one record in place.
        assertEquals(1, DB.overtimeDao().getAll().size());
        host.click("login_out");
        assertEquals("退出登录", host.text("bt_left"));
        host.click("bt_left");

        assertEquals(0, DB.overtimeDao().getAll().size());
        // The weekend multiple set to 2.5 above reads "1.5" after log out.
        assertEquals("1.5", SalaryUtils.getNumber(Constents.DayType.WEEKEND.getMultipleKey()).toString());
        assertTrue(host.top() instanceof MainActivity);
        // Log out lands on MainActivity with the overtime fragment in the content frame.
        assertTrue(((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.mContentFrame) instanceof OvertimeFragment);
    }

    @Test
    public void offlineLogOutAndAGuestsDeleteKeepTheRecords() {
        AppHost host = mineTab().click("rl_more_settting");
        addRecord();
        // A guest delete is confirmed but fails with a toast.
        host.click("rl_delete_user").click("dialog_confirm_left");
        assertEquals("注销用户信息失败", toast());

        // A null active network makes the device look offline for the log-out attempt.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        host.click("login_out").click("bt_left");
        assertEquals("网络不给力，请稍候重试", toast());
        // Offline log out stays on the settings screen and leaves both the record and the stored
        // salary untouched.
        assertTrue(host.top() instanceof MoreSettingActivity);
        assertEquals(1, DB.overtimeDao().getAll().size());
        assertEquals("8000", SalaryUtils.salary.getString("salary"));
    }

    @Test
    public void threeStarsOpenTheContactDialogAndFiveTheStorePage() {
        // Three stars lead to the contact dialog rather than the store.
        AppHost host = mineTab().click("rl_star").click("star3");
        assertTrue(host.dialog() instanceof ContactUsDialog);
        host.click("smbase_contact_us_close");

        Intent store = tap(host.click("rl_star"), "star5");
        // Five stars start a view intent bound to the store app package, with a store page URL
        // built from the app's own package name.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + host.top().getPackageName(), store.getDataString());
    }

    @Test
    public void fromJobShowsTheJobPosterOnTheMineTab() {
        AppHost host = aSecondLater(new AppHost().firstRun("8000"));
        // Delivers the "from" = "job" extra to the running MainActivity, as a shortcut or
        // notification relaunch would.
        getInstrumentation().callActivityOnNewIntent(host.top(), new Intent().putExtra("from", "job"));
        host.settle();
        // An extra 300 ms of looper time lets the job dialog, which is posted with a delay, appear
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(R.mipmap.bottom_home05_select_red, imageOf(host, "ib_tab5"));
        assertTrue(host.dialog() instanceof JobDialog);
    }

    @Test
    public void theStorePromptShowsOncePerInstallWhenAMarketIsThere() {
        AppHost host = new AppHost().firstRun("8000");
        PackageInfo samsung = new PackageInfo();
        samsung.packageName = "com.sec.android.app.samsungapps";
        // Installing a known market package makes AppMarketUtil find a store to send the user to.
        shadowOf(host.top().getPackageManager()).installPackage(samsung);

        AppMarketUtil.goThirdApp(false);
        assertTrue(host.dialog() instanceof GoStoreDialog);
        Intent market = tap(host, "go_store_btn");
        assertEquals("market://details?id=" + host.top().getPackageName(), market.getDataString());
        // The market intent targets the installed market package, not a generic chooser.
        assertEquals(samsung.packageName, market.getPackage());
        AppMarketUtil.tag = 0; // as in a new process
        AppMarketUtil.goThirdApp(false);
        // After the static tag is reset, a second call still shows no dialog, so the shown-once
        // mark must be kept outside the process.
        assertNull(host.dialog());
    }

    @Test
    public void loginGuideClosesByItsButton() {
        AppHost host = new AppHost().firstRun("8000").click("rl_upload");
        assertTrue(host.top() instanceof GuideLoginActivity);
        host.click("tv_login");
        // The login button on the guide closes it and returns to MainActivity.
        assertTrue(host.top() instanceof MainActivity);
    }

    private static AppHost mineTab() {
        // The wait comes before the tab tap so that MainActivity's throttle accepts it. One back
        // press follows before the caller continues.
        AppHost host = aSecondLater(new AppHost().firstRun("8000")).click("ll_tab5");
        host.back();
        return host;
    }

    /** Taps a view and returns the intent it started, without starting it. */
    private static Intent tap(AppHost host, String id) {
        host.view(id).performClick();
        // getNextStartedActivity removes the recorded intent from the shadow's queue. It returns
        // null if the click started nothing.
        Intent started = shadowOf(host.top()).getNextStartedActivity();
        host.settle();
        return started;
    }

    private static void clickItem(AppHost host, int position) {
        RecyclerView list = (RecyclerView) host.view("rv_list");
        // A RecyclerView under Robolectric has no children until it is measured and laid out. The
        // 1080x1920 box makes room for the rows the tests click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The position is a child index among the laid-out rows. It equals the adapter position
        // only while the list is unscrolled.
        list.getChildAt(position).performClick();
        host.settle();
    }

    private static void addRecord() {
        Overtime o = new Overtime();
        // The date is the current time in milliseconds, so the record falls in the current pay
        // cycle.
        o.date = String.valueOf(System.currentTimeMillis());
        o.hour = 2;
        o.multiple = "WEEKEND";
        DBUtils.insertOverTime(o);
    }

    /** The tabs take one tap per half second of wall time (MainActivity.isClickAllowed). */
    private static AppHost aSecondLater(AppHost host) {
        // Idling the looper clock runs delayed UI work, but the throttle reads wall time, so the
        // 600 ms sleep is also needed to pass the half-second gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return host;
    }

    private static int imageOf(AppHost host, String id) {
        // Returns the resource id the drawable was inflated from, so tab icons are compared by
        // mipmap id rather than by pixels.
        return shadowOf(((ImageView) host.view(id)).getDrawable()).getCreatedFromResId();
    }

    /** The text of the latest toast, also of utilcode's, which shows its text in its own view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // Returns null only when no toast was shown. Otherwise it falls back to the message view
        // when the shadow holds no plain text.
        return text != null || t == null ? text : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static int color(int id) {
        // Resolves a colour resource to its ARGB int, so it can be compared with drawable and text
        // colours.
        return RuntimeEnvironment.getApplication().getColor(id);
    }
}
