// Stand-in for the Google Mobile Ads SDK interface OnUserEarnedRewardListener, written from the app's use (BL/ad/ADUtils.java).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
