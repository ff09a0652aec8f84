// Stand-in for the AppLovin MAX SDK interface MaxAdRevenueListener, written from the app's implementation (OR/ads/AdManager.java).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
