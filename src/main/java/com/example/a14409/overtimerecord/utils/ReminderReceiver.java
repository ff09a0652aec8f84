/*
 * Turns broadcasts into on-screen actions: an action equal to the package name may open
 * ScreenActivity, four widget actions open deep-link screens, and a fifth opens SplashActivity.
 * Before most launches wakeUpAndUnlock switches the screen on and disables the keyguard through
 * the static lock, which stays off until reenableKeyguard is called. collapseStatusBar then folds
 * the notification shade. Every launch goes through the static start helper.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.ScreenActivity;
import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.lang.reflect.Method;

public class ReminderReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = ReminderReceiver.class.getSimpleName();

    /** The one keyguard lock that wakeUpAndUnlock disables, kept so it can be re-enabled. */
    private static KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Finds the collapse method by reflection on whatever object the statusbar service returns.
     * API 16 and below use the name collapse, later versions collapsePanels. Any failure,
     * including a null service or a missing method, is printed and ignored, so the launch made
     * before it still stands.
     */
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The wake lock is held only for the acquire call. ACQUIRE_CAUSES_WAKEUP turns the screen on
     * at that moment, and the immediate release leaves nothing held. The keyguard stays disabled
     * until reenableKeyguard.
     */
    private void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        //点亮屏幕
        wakeLock.acquire();
        //释放
        wakeLock.release();
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        //得到键盘锁管理器对象
        if (keyguardLock == null) {
            keyguardLock = km.newKeyguardLock("unLock");
        }
        //解锁
        keyguardLock.disableKeyguard();
    }

    /**
     * Lets the lock screen show again; the screens this receiver opens call it when they are
     * destroyed, so the keyguard is not left off while the process lives.
     */
    public static void reenableKeyguard() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without an action makes the equals calls below throw NullPointerException, so
        // senders must set one.
        String action = intent.getAction();
        String text = "onReceive: action: " + action;
        // This is the reminder case. The screen opens only while sp_remind_activity_open is true.
        // Start and wake share one try: if the start throws, the screen is not woken and the error
        // is printed.
        if (action.equals(context.getPackageName())) {
            if (SPStaticUtils.getBoolean("sp_remind_activity_open")) {
                try {
                    Intent show = new Intent(context, ScreenActivity.class);
                    // A receiver's context is not an Activity, and starting an activity from such
                    // a context needs FLAG_ACTIVITY_NEW_TASK.
                    show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, show);
                    wakeUpAndUnlock(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String message = "createNotificationChanneltest222" + SPStaticUtils.getBoolean("sp_remind_open");
            SPStaticUtils.getBoolean("sp_remind_open", true);
        } else if (action.equals("com.remind1")) {
            wakeUpAndUnlock(context);
            Intent show = new Intent();
            show.setData(Uri.parse("snmi://com.example.a14409.overtimerecord/main/overtime"));
            show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, show);
            collapseStatusBar(context);
            ApiUtils.report("widget_btn1");
        } else if (action.equals("com.remind2")) {
            wakeUpAndUnlock(context);
            Intent show = new Intent();
            show.setData(Uri.parse("snmi://com.example.a14409.overtimerecord/main/hour"));
            show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, show);
            collapseStatusBar(context);
            ApiUtils.report("widget_btn2");
        } else if (action.equals("com.remind3")) {
            wakeUpAndUnlock(context);
            Intent show = new Intent();
            show.setData(Uri.parse("snmi://com.example.a14409.overtimerecord/main/jizhang"));
            show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, show);
            collapseStatusBar(context);
            ApiUtils.report("widget_btn3");
        } else if (action.equals("com.remind4")) {
            wakeUpAndUnlock(context);
            Intent show = new Intent();
            show.setData(Uri.parse("snmi://com.example.a14409.overtimerecord/main/planlist"));
            show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, show);
            collapseStatusBar(context);
            ApiUtils.report("widget_btn4");
        } else if (action.equals("com.remind5")) {
            Intent show = new Intent(context, SplashActivity.class);
            show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, show);
            collapseStatusBar(context);
            ApiUtils.report("widget_btn5");
        }
    }

    /**
     * Writes a debug log line, then does nothing for a null intent; otherwise it calls
     * startActivity, whose exceptions reach the caller.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
