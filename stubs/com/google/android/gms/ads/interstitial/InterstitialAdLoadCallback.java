// Stand-in for the Google Mobile Ads SDK class InterstitialAdLoadCallback, written from the app's overrides (BL/ad/ADUtils.java).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
