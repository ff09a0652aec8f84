// Stand-in for the billing module's subscription-details listener (a module missing from the tree),
// written from its callers (OR/ui/activity/SubscribeActivity.java).
package com.jalbedor.google.billing;

import com.android.billingclient.api.ProductDetails;

public interface SubsSkuDetailListener {
    void onQuerySubsSkuDetailFail();

    void onQuerySubsSkuDetailSuccess(ProductDetails skuDetails);
}
