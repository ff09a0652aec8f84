/*
 * Each key gets its own private SharedPreferences file named after the key, holding only that one
 * value. Writes use commit, which saves synchronously on the calling thread. Missing keys read as
 * false, -1 or "", so a stored -1 or "" looks the same as no value.
 */
package com.jalbedor.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonSPUtils {
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    /**
     * Reading a key that was written with a different type throws ClassCastException.
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return settings.getBoolean(key,false);
    }
    /**
     * The Integer is unboxed, so a null value throws NullPointerException.
     */
    public static void putInt(Context context, String key, Integer value) {
        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public static int getInt(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return settings.getInt(key, -1);
    }
    public static String getString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }
    public static void putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

}
