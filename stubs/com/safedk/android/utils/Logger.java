// Stand-in for the SafeDK log helper that a build plugin injects into startActivity wrappers
// (no Maven artifact carries it). d(String) writes the message to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
