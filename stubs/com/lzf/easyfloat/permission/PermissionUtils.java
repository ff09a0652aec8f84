// Stand-in for the EasyFloat library's floating-window permission check (not served by Maven).
// checkPermission answers whether the app may draw over other apps: Settings.canDrawOverlays on
// API 23 and later; granted at install time before that.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
