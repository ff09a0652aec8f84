package com.example.a14409.overtimerecord.utils;

import android.app.Activity;

import com.jalbedor.google.billing.GpPayManager;

/**
 * Keeps the VIP flag (ServiceUtils.isVip) in step with the store: when the store reports an active
 * subscription the flag is set, as SubscribeActivity does. Nothing here sets it without one.
 */
public class HelpUtils {

    public static void setVip(Activity activity) {
        if (activity == null || ServiceUtils.isVip()) {
            return;
        }
        GpPayManager.getInstance().querySubsPurchases(new GpPayManager.SubsPurchasesResult() {
            @Override
            public void success() {
                ServiceUtils.setVIP(true);
            }
        });
    }
}
