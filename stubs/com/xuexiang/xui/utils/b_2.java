// Stand-in for the XUI UI library's colour helper (obfuscated name b_2), written from the app's call.
package com.xuexiang.xui.utils;

import android.graphics.Color;

public class b_2 {

    /** True when the colour is dark (perceived luminance below one half). */
    public static boolean b(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5;
    }
}
