// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load under Robolectric.
// Each instance is backed by the SharedPreferences file "mmkv_<id>" of the application context
// (com.blankj.utilcode.util.Utils.getApp(), since the caller passes no context).
// e(String,String) = encode a string value.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.Set;

public class MMKV {

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(Utils.getApp().getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public String[] allKeys() {
        Set<String> keys = prefs.getAll().keySet();
        return keys.toArray(new String[0]);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public MMKV remove(String key) {
        prefs.edit().remove(key).commit();
        return this;
    }

    public boolean e(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }
}
