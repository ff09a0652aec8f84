// Stand-in for the AppLovin MAX SDK class MaxNativeAdLoader, written from the app's calls (OR/ads/AdManager.java): a load reports
// "no fill" to the listener and never delivers a native ad.
package com.applovin.mediation.nativeAds;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxStandIn;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        MaxStandIn.post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, MaxStandIn.noFill());
            }
        });
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
