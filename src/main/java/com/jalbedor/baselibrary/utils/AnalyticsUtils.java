/*
 * Sends analytics events. init sets up the default Firebase app. The map form logs one Firebase
 * event with the map's entries as string parameters. The key-only form logs to Firebase with count
 * "1", and also to Umeng and ApiUtils.report.
 */
package com.jalbedor.baselibrary.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AnalyticsUtils {

    public static void init(Context context){
        FirebaseApp.initializeApp(context);

    }

    /**
     * 输出事件
     */
    public static void logEvent(Context context, String key, Map<String, String> map){
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        // A null or empty map still logs the event, with no parameters.
        if(null != map && map.size()>0){
            for(Map.Entry<String, String> entry:map.entrySet()){
                // Concatenating with "" turns a null value into the text "null".
                bundle.putString(entry.getKey(), "" + entry.getValue());
                String c = "key:"+entry.getKey();
                String e = "value:"+entry.getValue();
            }

        }
        mFirebaseAnalytics.logEvent(key, bundle);
    }


    public static void logEvent(Context context, String key){
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("count", "1");

        mFirebaseAnalytics.logEvent(key, bundle);
        MobclickAgent.onEvent(context, key);
        // ApiUtils.report splits the key on ':', so a key like "a:b=1" goes to Firebase whole but
        // is reported as name a with parameter b.
        ApiUtils.report(key);
    }
}
