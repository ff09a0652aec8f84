// Stand-in for the AppLovin MAX SDK class MaxNativeAdViewBinder, written from the app's calls (OR/ads/AdManager.java).
package com.applovin.mediation.nativeAds;

/**
 * Builder setters ignore their ids, so build() gives an empty binder, unlike the SDK's.
 */
public class MaxNativeAdViewBinder {

    private MaxNativeAdViewBinder() {
    }

    public static class Builder {

        public Builder(int layoutId) {
        }

        public Builder setTitleTextViewId(int id) {
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder();
        }
    }
}
