// Stand-in for the Google Mobile Ads SDK interface MediaContent, written from the app's use (BL/ad/ADUtils.java): only a type here.
package com.google.android.gms.ads;

public interface MediaContent {
}
