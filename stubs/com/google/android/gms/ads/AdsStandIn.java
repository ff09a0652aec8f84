// Stand-in for the Google Mobile Ads SDK: shared helper of the stand-ins in this package tree (not an SDK class).
// Load results are delivered on the main thread after the call returns, as an SDK would.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsStandIn {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdsStandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The error every load reports: no fill. */
    public static LoadAdError noFill() {
        return LoadAdError.noFill();
    }
}
