/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common), whose served classes fail bytecode
 * verification under Robolectric on Java 17: events are written to the local log only.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.d(TAG, eventId + " " + values);
    }
}
