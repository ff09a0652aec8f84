package com.example.a14409.overtimerecord.utils;

import android.content.Context;

/**
 * Conversions between dp and pixels, and the screen height in dp.
 */
public class DensityUtils {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * The screen height in dp, so it can be compared with px2dip results.
     */
    public static float getHeight(Context context) {
        return px2dip(context, context.getResources().getDisplayMetrics().heightPixels);
    }
}
