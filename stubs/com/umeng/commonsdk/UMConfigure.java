/*
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common). The served AAR's classes fail
 * bytecode verification under Robolectric on Java 17, so this plain replacement keeps the calls
 * the base library makes: it records the configuration locally and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) {
            Log.d(TAG, "preInit " + channel);
        }
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.d(TAG, "init " + channel + " device " + deviceType);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
