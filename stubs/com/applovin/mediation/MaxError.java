// Stand-in for the AppLovin MAX SDK interface MaxError, written from the app's calls (OR/ads/AdManager.java).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
