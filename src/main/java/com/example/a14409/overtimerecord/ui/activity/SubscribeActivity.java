/*
 * Offers yearly, monthly and one-time purchases through Google Play billing. During setup it wires
 * the close and purchase clicks, then asks GpPayManager for the "trial2" and "1month" subscription
 * details. The success callbacks store the ProductDetails and the chosen offer token in fields
 * that the yearly and monthly click handlers read. An empty token means no usable offer has
 * arrived, so a click only shows a toast. Each resume checks subscription purchases again and
 * marks the user VIP when one is found.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.google.billing.GpPayManager;
import com.jalbedor.google.billing.SubsSkuDetailListener;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.utils.h;

public class SubscribeActivity extends BaseActivity {

    private LinearLayout freeLayout;
    private LinearLayout monthlyLayout;
    private LinearLayout onetimeLayout;
    private ImageView closeButton;
    private TextView freePriceText;
    private TextView monthlyPriceText;
    private ProductDetails freeSkuDetails;
    private ProductDetails monthlySkuDetails;
    TextView testText;

    /**
     * Holds the chosen yearly offer token, not a product id; it stays "" until the "trial2" query
     * finds a one-year phase, and the free click handler treats "" as not connected to Google
     * Play.
     */
    private String freeProductId = "";
    /**
     * Same rule for the monthly offer token, which only the "1month" query fills.
     */
    private String monthlyProductId = "";


    @Override
    protected int getLayout() {
        h.t(this);
        return R.layout.activity_subscribe;
    }

    @Override
    protected void initView() {

        testText = findViewById(R.id.tv_test);
        closeButton = findViewById(R.id.iv_close);
        freePriceText = findViewById(R.id.tv_free_price);
        monthlyPriceText = findViewById(R.id.tv_monthly_price);
        TextView onetimePriceText = findViewById(R.id.tv_onetime_price);
        freeLayout = findViewById(R.id.ll_free);
        monthlyLayout = findViewById(R.id.ll_monthly);
        onetimeLayout = findViewById(R.id.ll_onetime);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        freeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buying needs both the details and an offer token from the query callbacks; until
                // they arrive, the user gets the not_google_play toast instead.
                if(!freeProductId.equals("")){
                    CommonUtils.umentReport(SubscribeActivity.this, "btn_buy_sub_free_connect");
                    GpPayManager.getInstance().doPayForSubsProduct(SubscribeActivity.this, freeSkuDetails, freeProductId);
                }else{
                    CommonUtils.umentReport(SubscribeActivity.this, "btn_buy_sub_not_connect_google");
                    Toast.makeText(SubscribeActivity.this, getString(R.string.not_google_play), Toast.LENGTH_SHORT).show();
                }
                // Reported on every tap, in addition to the connect or no-connect event above.
                CommonUtils.umentReport(SubscribeActivity.this, "btn_buy_sub_free");
            }
        });

        monthlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!monthlyProductId.equals("")){
                    CommonUtils.umentReport(SubscribeActivity.this, "btn_buy_sub_monthly_connect");
                    GpPayManager.getInstance().doPayForSubsProduct(SubscribeActivity.this, monthlySkuDetails, monthlyProductId);
                }else{
                    CommonUtils.umentReport(SubscribeActivity.this, "btn_buy_sub_monthly_no_connect");
                    Toast.makeText(SubscribeActivity.this, getString(R.string.not_google_play), Toast.LENGTH_SHORT).show();
                }
                CommonUtils.umentReport(SubscribeActivity.this, "btn_buy_sub_monthly");
            }
        });

        onetimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one-time product goes through a separate query call keyed by "onetime"; this
                // screen keeps no state for it.
                GpPayManager.getInstance().querySkuDetails(SubscribeActivity.this, "onetime");
            }
        });

        // Yearly subscription, preferring the offer that starts with a 3-day trial
        GpPayManager.getInstance().querySubSkuDetails("trial2", new SubsSkuDetailListener() {
            @Override
            public void onQuerySubsSkuDetailFail() {
                // Only the test text view shows the failure; the yearly price keeps the default
                // set in initData.
                testText.setText("test: trial 获取失败");
                ApiUtils.report("event_sub_get_detail_fail_year");
            }

            @Override
            public void onQuerySubsSkuDetailSuccess(ProductDetails skuDetails) {
                freeSkuDetails = skuDetails;

                StringBuilder sb = new StringBuilder();
                for (ProductDetails.SubscriptionOfferDetails subsDetail : skuDetails.getSubscriptionOfferDetails())
                {
                    // Reset for each offer; once a P3D (three-day) phase is seen, every later
                    // phase of the same offer counts as trial.
                    boolean isTrial = false;
                    for (ProductDetails.PricingPhase liPhaseDetail : subsDetail.getPricingPhases().getPricingPhaseList()) {
                        if(liPhaseDetail.getBillingPeriod().equals("P3D"))
                            isTrial = true;

                        sb.append(liPhaseDetail.getBillingPeriod());
                        // Example: offer A with phases [P1Y] sets the token first; offer B with
                        // [P3D, P1Y] then overwrites it, because the trial branch skips the empty
                        // check. If B comes first, A is skipped because the token is no longer
                        // empty.
                        if(isTrial)
                        {
                            if(liPhaseDetail.getBillingPeriod().equals("P1Y"))
                            {
                                freePriceText.setText(getResources().getString(R.string.subs_free_price) + " " + liPhaseDetail.getFormattedPrice() + " / " + getResources().getString(R.string.subs_free_year));
                                freeProductId = subsDetail.getOfferToken();
                            }
                        }
                        else
                        {
                            if(freeProductId.equals("") && liPhaseDetail.getBillingPeriod().equals("P1Y"))
                            {
                                freePriceText.setText(getResources().getString(R.string.subs_free_price) + " " + liPhaseDetail.getFormattedPrice() + " / " + getResources().getString(R.string.subs_free_year));
                                freeProductId = subsDetail.getOfferToken();
                            }
                        }
                    }
                }
                ApiUtils.report("event_sub_get_detail_success_year");
            }
        });

        GpPayManager.getInstance().querySubSkuDetails("1month", new SubsSkuDetailListener() {
            @Override
            public void onQuerySubsSkuDetailFail() {
                ApiUtils.report("event_sub_get_detail_fail_month");
            }

            @Override
            public void onQuerySubsSkuDetailSuccess(ProductDetails skuDetails) {

                // Stored so the monthly click can pass it to the purchase call.
                monthlySkuDetails = skuDetails;

                for (ProductDetails.SubscriptionOfferDetails subsDetail : skuDetails.getSubscriptionOfferDetails())
                {
                    for (ProductDetails.PricingPhase liPhaseDetail : subsDetail.getPricingPhases().getPricingPhaseList()) {
                        // Every phase overwrites both the text and the token, so the last phase of
                        // the last offer wins.
                        monthlyPriceText.setText(liPhaseDetail.getFormattedPrice());
                        monthlyProductId = subsDetail.getOfferToken();
                    }
                }
                ApiUtils.report("event_sub_get_detail_success_month");
            }
        });
    }

    @Override
    protected void initData() {
        // Shows a fixed default price until the yearly query callback replaces it with the store's
        // formatted price.
        freePriceText.setText(getResources().getString(R.string.subs_free_price) + " $19.99 / " + getResources().getString(R.string.subs_free_year));
        GpPayManager.getInstance().queryPurchases();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the purchase flow checks the subscription
        // again; only the success path is handled here.
        GpPayManager.getInstance().querySubsPurchases(new GpPayManager.SubsPurchasesResult() {
            @Override
            public void success() {
                CommonUtils.umentReport(SubscribeActivity.this, "btn_buy_sub_success");

                // Only sets the VIP flag; nothing on this screen clears it when no subscription is
                // found.
                ServiceUtils.setVIP(true);
            }
        });

        GpPayManager.getInstance().queryPurchases();

    }


}
