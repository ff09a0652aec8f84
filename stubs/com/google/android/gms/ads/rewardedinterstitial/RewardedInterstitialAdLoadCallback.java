// Stand-in for the Google Mobile Ads SDK class RewardedInterstitialAdLoadCallback, written from the app's overrides (BL/ad/ADUtils.java).
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {

    public void onAdLoaded(RewardedInterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
