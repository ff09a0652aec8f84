// Stand-in for the AppLovin MAX SDK class MaxRewardedAd, written from the app's calls (OR/ads/AdManager.java). No network: a
// load succeeds with a local placeholder; showing it reports displayed, rewarded and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.MaxStandIn;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {

    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAdListener listener;
    private MaxAd loadedAd;

    private MaxRewardedAd() {
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd();
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub drops the revenue listener, so onAdRevenuePaid is never called, unlike the MAX
     * SDK, which calls it when a shown ad earns revenue.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        MaxStandIn.post(() -> {
            loadedAd = MaxStandIn.placeholderAd();
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        final MaxAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        final MaxRewardedAdListener target = listener;
        if (target == null) {
            return;
        }
        MaxStandIn.post(() -> {
            target.onAdDisplayed(ad);
            target.onUserRewarded(ad, new MaxReward() {
            });
            target.onAdHidden(ad);
        });
    }
}
