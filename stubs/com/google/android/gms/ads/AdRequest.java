// Stand-in for the Google Mobile Ads SDK class AdRequest, written from the app's calls (BL/ad/ADUtils.java).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
