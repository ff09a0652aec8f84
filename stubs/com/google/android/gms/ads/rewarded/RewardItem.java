// Stand-in for the Google Mobile Ads SDK interface RewardItem, written from the app's calls (BL/ad/ADUtils.java).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
