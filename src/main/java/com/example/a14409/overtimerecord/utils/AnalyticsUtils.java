/*
 * Sends analytics events through Firebase Analytics. init sets up the Firebase app. Each logEvent
 * call then gets the analytics instance for the context and logs one event with either the
 * caller's string map or a fixed count parameter.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

public class AnalyticsUtils {
    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
    }

    public static void logEvent(Context context, String eventName, Map<String, String> map) {

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        // A null or empty map still logs the event, with an empty bundle.
        if (map != null && map.size() > 0) {
            Set<Map.Entry<String, String>> entrys = map.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                // Concatenating with an empty string turns a null value into the text "null".
                params.putString(entry.getKey(), "" + entry.getValue());
                String key="key:"+entry.getKey();
                String value="value:"+entry.getValue();

            }
        }
        firebaseAnalytics.logEvent(eventName, params);
    }

    public static void logEvent(Context context, String eventName) {

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            // Each event logged through this overload carries count set to "1".
            params.putString("count","1");
            firebaseAnalytics.logEvent(eventName, params);
    }
}
