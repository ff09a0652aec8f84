package com.jalbedor.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * App facts of the base library.
 */
public class AppUtils {

    /**
     * The label of the app that owns context.
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return String.valueOf(packageManager.getApplicationLabel(applicationInfo));
    }
}
