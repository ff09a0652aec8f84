// Stand-in for the AppLovin MAX SDK class MaxNativeAdView, written from the app's calls (OR/ads/AdManager.java): a plain FrameLayout.
package com.applovin.mediation.nativeAds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Activity activity) {
        super(activity);
    }
}
