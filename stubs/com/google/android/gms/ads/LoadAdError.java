// Stand-in for the Google Mobile Ads SDK class LoadAdError, written from the app's use (BL/ad/ADUtils.java). The stand-in only ever
// reports "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill (ad stand-in: no ads are served in this build).");
    }
}
