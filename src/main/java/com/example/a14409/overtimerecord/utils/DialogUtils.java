/*
 * Shows a subscription invitation to users who are not VIP, at most once per calendar day. It
 * saves the day it last showed the dialog in preferences and compares it with today before showing
 * again. Tapping go logs an event and opens SubscribeActivity from the same activity. Each time
 * the dialog is shown, that is logged as well.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.SubscribeActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide prompts.
 */
public class DialogUtils {
    /**
     * Preference key whose value is the last day the guide was shown, as a "yyyyMMdd" string.
     */
    private static final String KEY_VIP_GUIDE_DAY = "vip_guide_dialog_day";

    /**
     * Invites a user who is not VIP to the subscription screen, at most once a day. VIP users never
     * see it.
     */
    public static void showVideoVipGuideDialog(final Activity activity) {
        // A finishing activity can no longer host a dialog, so the call returns early.
        if (activity == null || activity.isFinishing() || ServiceUtils.isVip()) {
            return;
        }
        // A fixed locale keeps the stored day string in the same form whatever locale the device
        // uses, so the equality check below stays reliable.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(SPStaticUtils.getString(KEY_VIP_GUIDE_DAY))) {
            return;
        }
        // The day is saved before the dialog is built. A dialog the user dismisses, or later
        // ignores, still counts for today.
        SPStaticUtils.put(KEY_VIP_GUIDE_DAY, today);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_new_vip_guide_title)
                .setMessage(R.string.str_new_vip_guide_message)
                .setPositiveButton(R.string.str_new_vip_guide_go, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiUtils.report("vip_guide_dialog_go");
                        // Uses the captured activity, so the subscription screen opens on top of
                        // the screen that showed the guide.
                        activity.startActivity(new Intent(activity, SubscribeActivity.class));
                    }
                })
                .setNegativeButton(R.string.str_new_later, null)
                .show();
        // Runs just after show(), so this event fires at most once a day, in step with the saved
        // day.
        ApiUtils.report("vip_guide_dialog_show");
    }
}
