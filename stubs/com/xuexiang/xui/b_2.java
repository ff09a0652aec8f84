// Stand-in for the XUI UI library's entry class (obfuscated name b_2), written from the app's one call.
package com.xuexiang.xui;

import android.app.Activity;

public class b_2 {

    /**
     * Theme hook called before the activity's super.onCreate. The library's own theme resources
     * are not part of this build, so the activity keeps the theme from the manifest.
     */
    public static void h(Activity activity) {
    }
}
