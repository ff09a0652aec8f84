package com.jalbedor.baselibrary.utils;

import android.util.Base64;

/**
 * Base64 of outgoing query values (the q= of the legal pages and of ad/idmap).
 */
public class Base64Utils {

    /**
     * Standard alphabet with padding, on one line.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
