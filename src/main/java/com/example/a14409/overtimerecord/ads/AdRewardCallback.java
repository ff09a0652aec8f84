/*
 * Receives the outcome of AdManager.loadRewardedAd: either the rewarded ad failed to load, or the
 * user earned the reward.
 */
package com.example.a14409.overtimerecord.ads;

public interface AdRewardCallback {
    void onAdFailed();

    void onUserRewarded();
}
