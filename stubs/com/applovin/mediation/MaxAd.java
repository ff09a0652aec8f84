// Stand-in for the AppLovin MAX SDK interface MaxAd, written from the app's calls (OR/ads/AdManager.java).
package com.applovin.mediation;

public interface MaxAd {
    String getAdReviewCreativeId();
}
