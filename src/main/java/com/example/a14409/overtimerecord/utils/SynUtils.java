package com.example.a14409.overtimerecord.utils;

import com.example.a14409.overtimerecord.MyApplication;

/**
 * Whether the one-time upload of all local data has been started. UploadManager sets the
 * "isSynData" flag and logout clears it.
 */
public class SynUtils {

    public static boolean isSynData() {
        Object value = SPUtil.get(MyApplication.getContext(), "isSynData", false);
        return value instanceof Boolean && (Boolean) value;
    }
}
