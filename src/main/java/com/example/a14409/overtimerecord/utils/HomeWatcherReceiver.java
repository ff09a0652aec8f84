package com.example.a14409.overtimerecord.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.a14409.overtimerecord.MyApplication;

/**
 * Registered by MainActivity for ACTION_CLOSE_SYSTEM_DIALOGS. A press of the home or recent-apps
 * key marks the app as gone to the background; MainActivity.onResume clears the mark.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            MyApplication.isBackground = true;
        }
    }
}
