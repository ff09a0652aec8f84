package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short toasts shown on the UI thread of the given activity.
 */
public class ToastUtil {

    public static void showToast(final Activity activity, final String message) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
