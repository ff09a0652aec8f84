// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback, written from the app's overrides (BL/ad/ADUtils.java).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
