// Stand-in for the Google Mobile Ads SDK class NativeAdOptions, written from the app's calls (BL/ad/ADUtils.java).
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
