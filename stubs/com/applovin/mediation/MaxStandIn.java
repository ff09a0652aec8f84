// Stand-in for the AppLovin MAX SDK: shared helper of the stand-ins in this package tree (not an SDK class). Results are
// delivered on the main thread after the call returns; there is no network, so loads report no fill.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class MaxStandIn {

    /** Error code the stand-in reports for a load: no fill. */
    public static final int NO_FILL = 204;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MaxStandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No fill (ad stand-in: no ads are served in this build).";
            }
        };
    }

    /** A local placeholder ad (used by the rewarded-ad stand-in). */
    public static MaxAd placeholderAd() {
        return () -> "";
    }
}
