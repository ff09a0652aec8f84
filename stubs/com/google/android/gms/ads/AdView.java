// Stand-in for the Google Mobile Ads SDK class AdView (banner), written from the app's calls (BL/ad/ADUtils.java): a plain FrameLayout
// whose load reports "no fill" to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdsStandIn.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdsStandIn.noFill());
            }
        });
    }
}
