/*
 * Stores and reads string values in the app's default preferences and swallows any exception, so
 * callers get a fallback value instead of an error.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 界面存储的信息
 *
 */
public class SaveShare {

    public static void saveValue(Context context, String key, String value) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Returns "" for a missing key or for any failure.
     */
    public static String getValue(Context context, String key) {
        String value = "";
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            value = sp.getString(key, "");
        } catch (Exception e) {

        }

        return value;
    }

    /**
     * A missing key gives 0. Unparseable text such as "" also gives 0, because the
     * NumberFormatException is caught.
     */
    public static Double getNumberValue(Context context, String key) {
        double value = 0;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            String s = sp.getString(key, "0");
            value = Double.valueOf(s);
        } catch (Exception e) {

        }
        return value;
    }

}
