// Stand-in for the billing module's Google Play payment manager (a module missing from the tree),
// written from its callers (OR/ui/activity/SubscribeActivity.java, MainActivity.java). There is no
// store in this build: the user is always unpaid. Product queries fail, no purchase flow starts and
// no purchase is ever reported, so nothing here can make the user VIP.
package com.jalbedor.google.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProductDetails;

public class GpPayManager {

    /** Result of a subscription-purchase query; success() means an active subscription was found. */
    public interface SubsPurchasesResult {
        void success();
    }

    private static GpPayManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    public static synchronized GpPayManager getInstance() {
        if (instance == null) {
            instance = new GpPayManager();
        }
        return instance;
    }

    /**
     * Sets the manager up. Without a store there is nothing to connect to, so setup is finished
     * at once; getIsReady() then reports true (the callers only wait for setup to end).
     */
    public void init(Context context) {
        ready = true;
    }

    public boolean getIsReady() {
        return ready;
    }

    /** Product details cannot be fetched without a store: the listener is told the query failed. */
    public void querySubSkuDetails(String productId, SubsSkuDetailListener listener) {
        mainHandler.post(listener::onQuerySubsSkuDetailFail);
    }

    /** No store: no purchase flow is started. */
    public void doPayForSubsProduct(Activity activity, ProductDetails productDetails, String offerToken) {
    }

    /** No store: no in-app product is queried or bought. */
    public void querySkuDetails(Activity activity, String productId) {
    }

    /** No store: there are no purchases to look at. */
    public void queryPurchases() {
    }

    /** No store: no active subscription is ever found, so result.success() is never called. */
    public void querySubsPurchases(SubsPurchasesResult result) {
    }
}
