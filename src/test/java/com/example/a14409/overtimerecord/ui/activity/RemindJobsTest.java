/*
 * Robolectric tests that drive the app through AppHost to check the daily reminder, the alarm
 * screen, the widget broadcasts and the message centre. Each test starts from emptied preference
 * stores. Most tests open the reminder settings from a first run with salary 8000. setTime sets a
 * time by scrolling the hour and minute wheels and confirming. The shadowed AlarmManager then
 * shows what the app scheduled or cancelled. Keyguard, vibrator and overlay state are read from
 * Robolectric shadows.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Instrumentation;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.service.RemindService;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.ReminderReceiver;
import com.example.a14409.overtimerecord.utils.SalaryUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowSettings;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily reminder, the alarm screen, the widget actions and the message centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RemindJobsTest {
    /**
     * JUnit builds a new instance for each test, so these fields are set again each time; alarms
     * shadows the application's own AlarmManager, so peekNextScheduledAlarm sees what app code
     * scheduled.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /** A fresh install: the app's preference stores are cached statically across tests. */
    @Before
    public void freshInstall() {
        // Both the default store and the salary store are emptied; without this, a reminder time
        // or salary saved by an earlier test would carry over through the static caches.
        SPUtils.getInstance().clear(true);
        SalaryUtils.salary.clear(true);
    }

    /** From the start to the reminder screen, as the settings row opens it. */
    private AppHost openRemindSettings() {
        AppHost host = new AppHost().firstRun("8000");
        host.click("ll_setting");
        host.click("setting_remind_row");
        return host;
    }

    /** Scrolls a time wheel to the row at position and lifts the finger. */
    private static void pick(AppHost host, String wheelId, int position) {
        WheelView wheel = (WheelView) host.view(wheelId);
        // The wheel's first child holds the rows, so the first row's height is the scroll step per
        // item; for example, position 8 with 50 px rows scrolls to 400 px.
        int rowHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, position * rowHeight);
        // The up event lets the wheel settle on the row under the scroll offset, and the 200 ms
        // idle runs the settling it posts.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Passes the hour and minute as row positions, so row n of each wheel must hold the value n.
     * The 100 ms idle lets the time dialog appear before its wheels are looked up.
     */
    private static AppHost setTime(AppHost host, int hour, int minute) {
        host.click("rl_remind_time");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pick(host, "wheel_view_hour", hour);
        pick(host, "wheel_view_min", minute);
        host.click("tv_ok");
        return host;
    }

    @Test
    public void reminderAt0830IsScheduledDailyAndCancelledWhenOff() {
        AppHost host = setTime(openRemindSettings(), 8, 30);
        assertEquals("08:30", host.text("tv_time"));
        // peekNextScheduledAlarm gives the earliest pending alarm, so the null check below shows
        // the switch cancelled it rather than leaving it scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // A daily interval shows the alarm was set as repeating, not as a one-shot.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        host.click("sc_remind");
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void firedAlarmOpensTheAlarmScreenRingingUntilBack() {
        AppHost host = openRemindSettings();
        // Robolectric records started services without running them, so the test builds and
        // creates RemindService itself to get its receiver registered.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RemindService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(RemindService.class, service).create();
        boolean registered = false;
        // Passes only if some ReminderReceiver was registered with a filter whose action equals
        // the package name.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            registered |= w.getBroadcastReceiver() instanceof ReminderReceiver && w.getIntentFilter().hasAction(app.getPackageName());
        }
        assertTrue(registered);

        // Overlay drawing is allowed before the clock reminder switch is turned on.
        ShadowSettings.setCanDrawOverlays(true);
        host.click("sc_clock_remind");
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        // The minute is taken before firing, and the check below also accepts the minute after, so
        // crossing a minute boundary mid-test does not fail it.
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        host.settle();
        assertTrue(host.top() instanceof ScreenActivity);
        String shown = host.text("screen_now_time");
        assertTrue(shown.equals(before) || shown.equals(new SimpleDateFormat("HH:mm").format(new Date())));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // While the alarm screen is up the keyguard is off. Going back must stop the vibration,
        // return to MainActivity and turn the keyguard on again.
        assertFalse(keyguardEnabled());

        host.back();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(keyguardEnabled());
    }

    /** Whether the lock screen may show (Robolectric keeps one state for every keyguard lock). */
    private boolean keyguardEnabled() {
        KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // Any new lock reports the shared state, so a lock made here shows what the app's own lock
        // set.
        return ((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(km.newKeyguardLock("test"))).isEnabled();
    }

    @Test
    public void widgetActionsOpenTheirPages() {
        // Each pair is a widget broadcast action and the simple class name of the activity it must
        // open.
        String[][] cases = {{"com.remind1", "AddOverTimeActivty"}, {"com.remind4", "PlanActivity"}, {"com.remind5", "MainActivity"}};
        new AppHost().firstRun("8000");
        for (String[] c : cases) {
            app.sendBroadcast(new Intent(c[0]));
            shadowOf(Looper.getMainLooper()).idle();
            Intent open = shadowOf(app).getNextStartedActivity();
            // When the broadcast started an implicit intent, it is resolved through the package
            // manager and made explicit so AppHost.start can launch it.
            if (open.getComponent() == null) {
                ResolveInfo target = app.getPackageManager().resolveActivity(open, 0);
                open.setClassName(app, target.activityInfo.name);
            }
            // The action is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], new AppHost().start(open).top().getClass().getSimpleName());
            assertTrue(c[0], keyguardEnabled());
        }
    }

    @Test
    public void messageCentreBannerAsksForTheFloatingWindowPermission() {
        AppHost host = new AppHost().firstRun("8000");
        // The broadcast carries reason "homekey", as the system sends on a Home press; the app
        // must then mark itself as in the background.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApplication.isBackground);
        host.click("ll_tab5");
        // A dialog may open over the tab; it is dismissed when present so the next click reaches
        // the tab's views.
        if (host.dialog() != null) {
            host.back();
        }
        host.click("iv_my_ring");
        assertTrue(host.top() instanceof MessageActivity);
        View banner = host.view("activity_message_float_dialog");
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Closing hides the banner only until the next resume, which shows it again while overlay
        // drawing is still not allowed.
        host.click("activity_message_float_dialog_close");
        assertEquals(View.GONE, banner.getVisibility());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnResume(host.top());
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's click must start the system overlay-permission screen from the message
        // activity.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(host.top()).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Once overlay drawing is allowed, the next resume hides the banner.
        system.callActivityOnResume(host.top());
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** The first ring is today when the time is still ahead, otherwise tomorrow. */
    @Test
    public void firstRingIsTodayIfLaterElseTomorrow() {
        long minute = 60_000L;
        AppHost host = openRemindSettings();
        for (int shift : new int[]{2, -2}) {
            // Floors the shifted time to a whole minute. For example, now 10:15:42 gives 10:17:00
            // for +2, which is still ahead and expected today. For -2 it gives 10:13:00, which has
            // passed and is expected one day later.
            long when = (System.currentTimeMillis() + shift * minute) / minute * minute;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(when);
            setTime(host, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            long expected = shift > 0 ? when : when + AlarmManager.INTERVAL_DAY;
            assertEquals(expected, alarms.peekNextScheduledAlarm().getTriggerAtMs());
            // The static reset clears the scheduled alarms, so the next round's peek sees only the
            // alarm set in that round.
            ShadowAlarmManager.reset();
        }
    }
}
