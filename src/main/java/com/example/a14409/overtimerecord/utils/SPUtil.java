/*
 * Reads and writes one private preferences file, picking the typed getter or putter from the
 * runtime class of the value passed in.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    public static final String FILE_NAME = "share_data_times_smover";


    /**
     * The default's class picks the getter, so get(ctx, "k", 5) calls getInt and returns an
     * Integer. Any other default, null or a Double included, reads a String with a null default.
     * Reading a key with a getter of a different type than it was stored with throws
     * ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return sp.getString(key, null);
        }
    }

    /**
     * A null value removes the key. An unlisted type is stored as its toString text, so a Double
     * 2.5 comes back as "2.5" only through a String default. commit writes synchronously.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (null == object) {
            editor.remove(key);
            editor.commit();
            return;
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.commit();
    }

}
