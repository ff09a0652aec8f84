// Stand-in for the Google Mobile Ads SDK class AdSize, written from the app's use (BL/ad/ADUtils.java).
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
