// Stand-in for the AppLovin MAX SDK interface MaxReward, written from the app's use (OR/ads/AdManager.java): only a type here.
package com.applovin.mediation;

public interface MaxReward {
}
