/*
 * Loads and shows Google Mobile Ads banner, native, interstitial, rewarded and
 * rewarded-interstitial ads, reading ad unit IDs from public static fields that callers must
 * assign first. Full-screen formats are loaded on demand and shown at once from the load callback,
 * so each call is one load followed by one show. Interstitial, rewarded and rewarded-interstitial
 * calls are each throttled to one per 30 seconds using their own timestamp key in SPStaticUtils.
 * Loaded interstitial and rewarded-interstitial ads sit in static fields that their callbacks
 * clear. Full-screen shows cast the given Context to Activity.
 */
package com.jalbedor.baselibrary.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.jalbedor.baselibrary.R;
import com.jalbedor.baselibrary.utils.DateUtils;

public class ADUtils {

    /**
     * Lazily created on the first getInstance call and then reused; the static helpers do not need
     * it.
     */
    private static ADUtils mInstace;

    public static ADUtils getInstance() {
        if (mInstace == null) {
            mInstace = new ADUtils();
        }
        return mInstace;
    }

    /**
     * Unit IDs read by the load methods; the interstitial, rewarded and rewarded-interstitial
     * paths return silently when theirs is empty, while the banner and native paths pass theirs
     * straight to the SDK.
     */
    public static String AD_ID_OpenAd;
    public static String AD_ID_InterstitialAd;
    public static String AD_ID_BannerAd;
    public static String AD_ID_NativeAd;
    public static String AD_ID_RewardInterstitialAd;
    /**
     * Shared between loadRewardedInterstitialAd and showRewardedVideo; while it is non-null no new
     * load starts, and it is reset to null on load failure, show failure or dismissal.
     */
    public static RewardedInterstitialAd rewardedInterstitialAd;
    public static String AD_ID_RewardAd;


    /**
     * Binds the native ad's assets into the view ids of the inflated native layout; the headline
     * and media view must exist, since they are filled without null checks.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // A missing body or call-to-action is made INVISIBLE so it keeps its space, whereas a
        // missing icon below is GONE and frees its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }



        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }



        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Registered after every asset view is bound, so the SDK sees the finished layout.
        adView.setNativeAd(nativeAd);
    }

    /**
     * 显示banner
     */
    public static void showBannerAd(Activity activity, View view) {
        // Once the removeads preference is true, no banner is created.
        boolean removeads = SPStaticUtils.getBoolean("removeads");
        if (removeads) {
            return;
        }
        // Looks in the given view if one is passed, otherwise in the activity; the chosen
        // hierarchy must contain an ll_banner LinearLayout.
        LinearLayout llBanner = view != null ? view.findViewById(R.id.ll_banner) : activity.findViewById(R.id.ll_banner);
        Log.e("snmitest", "showBannerAd");
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AD_ID_BannerAd);


        // The listener only logs each banner lifecycle event and changes no layout or state.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("adtest", "banner---onAdClicked");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("adtest", "banner---onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("adtest", "banner---onAdFailedToLoad" + loadAdError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("adtest", "banner---onAdImpression");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("adtest", "banner---onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("adtest", "banner---onAdOpened");
            }
        });
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Load the adView with the ad request.
        llBanner.addView(mAdView);
        mAdView.loadAd(adRequestBuilder.build());
    }

    /**
     * Uses the default native unit ID field.
     */
    public static void showNativeAd(Activity mContext, FrameLayout adLayout) {
        showNativeAd(mContext, adLayout, AD_ID_NativeAd);
    }

    /**
     * 加载激励插屏广告
     */
    public void loadRewardedInterstitialAd(Context context, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // Throttle: with a stored time of 1,000,000 ms, a call at 1,020,000 ms differs by 20,000 <
        // 30,000 and returns, while one at 1,040,000 ms records the new time and continues; a
        // stored value of 0 means no earlier call.
        if (SPStaticUtils.getLong("loadRewardedInterstitialAdTime") > 0) {
            if (System.currentTimeMillis() - SPStaticUtils.getLong("loadRewardedInterstitialAdTime") < 30 * 1000) {
                return;
            } else {
                SPStaticUtils.put("loadRewardedInterstitialAdTime", System.currentTimeMillis());
            }
        } else {
            SPStaticUtils.put("loadRewardedInterstitialAdTime", System.currentTimeMillis());
        }

        // The timestamp is recorded before this check, so a call with no ID still starts the
        // 30-second window.
        if (TextUtils.isEmpty(AD_ID_RewardInterstitialAd)) {
            return;
        }
        // A load starts only when no ad is cached; the loaded ad is stored and then shown straight
        // away.
        if (rewardedInterstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(context, AD_ID_RewardInterstitialAd,
                    adRequest, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            rewardedInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            showRewardedVideo(context, onUserEarnedRewardListener);
                        }
                    });
        }
    }

    /**
     * 展示激励插屏广告
     */
    public void showRewardedVideo(Context context, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // Does nothing when no rewarded interstitial is loaded.
        if (rewardedInterstitialAd == null) {
            return;
        }
        // Clearing the field on dismissal or show failure lets the next loadRewardedInterstitialAd
        // call fetch a new ad.
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedInterstitialAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedInterstitialAd = null;
            }
        });
        // The context must be an Activity, or this cast throws ClassCastException.
        rewardedInterstitialAd.show((Activity) context, onUserEarnedRewardListener);
    }

    /**
     * 显示原生广告
     */
    public static void showNativeAd(Activity mContext, FrameLayout adLayout, String adid) {
        // Inflated with no parent; the close button hides the whole adLayout rather than just the
        // ad view.
        NativeAdView adView = (NativeAdView) mContext.getLayoutInflater().inflate(R.layout.smbase_layout_ad_native, null);
        adView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adLayout.setVisibility(View.GONE);
            }
        });
        AdLoader adLoader = new AdLoader.Builder(mContext, adid)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // If the activity was destroyed while loading, the ad is released instead
                        // of being attached.
                        if (mContext.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        ADUtils.populateNativeAdView(nativeAd, adView);
                        // Clearing first makes the new ad replace any earlier content in the
                        // container.
                        adLayout.removeAllViews();
                        adLayout.addView(adView);
                        adLayout.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    // On load failure nothing is shown and adLayout keeps its current visibility.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Holds an interstitial only between its load and its show; the show callback and load failure
     * both reset it to null.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Delegates with a fixed start-time literal, so interstitials are gated by that moment.
     */
    public void showInterstitialAd(Context context) {
        showInterstitialAd(context, "2022-10-21 18:00");
    }

    public void showRewardedAd(Context context, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // Unlike the rewarded-interstitial path, the ID is checked before the throttle, so an
        // empty ID leaves the stored time untouched.
        if (TextUtils.isEmpty(AD_ID_RewardAd)) {
            return;
        }
        // Same 30-second throttle as above, under its own key, so it does not block the other ad
        // types.
        if (SPStaticUtils.getLong("showRewardedAdTime") > 0) {
            if (System.currentTimeMillis() - SPStaticUtils.getLong("showRewardedAdTime") < 30 * 1000) {
                return;
            } else {
                SPStaticUtils.put("showRewardedAdTime", System.currentTimeMillis());
            }
        } else {
            SPStaticUtils.put("showRewardedAdTime", System.currentTimeMillis());
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // No ad is cached here: every permitted call loads a fresh rewarded ad and shows it as
        // soon as it arrives, and a load failure is ignored.
        RewardedAd.load(context, AD_ID_RewardAd, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                int rewardAmount = rewardItem.getAmount();
                                String rewardType = rewardItem.getType();
                                // Forwards the SDK's reward item to the caller's listener, which
                                // must be non-null.
                                onUserEarnedRewardListener.onUserEarnedReward(rewardItem);

                            }
                        });
                    }
                });
    }

    /**
     * 显示插屏图片广告
     */
    public void showInterstitialAd(Context context, String start_date) {
        // The start string is parsed with the pattern yyyy-MM-dd HH:mm; while the current time is
        // earlier than that moment the call returns before touching the throttle timestamp.
        if (System.currentTimeMillis() < DateUtils.stringToDate(start_date, "yyyy-MM-dd HH:mm").getTime()) {
            return;
        }
        // Throttle under the showInterstitialAdTime key; for example, a call 10 seconds after the
        // last recorded one returns, while one 45 seconds after records the new time and proceeds.
        if (SPStaticUtils.getLong("showInterstitialAdTime") > 0) {
            if (System.currentTimeMillis() - SPStaticUtils.getLong("showInterstitialAdTime") < 30 * 1000) {
                return;
            } else {
                SPStaticUtils.put("showInterstitialAdTime", System.currentTimeMillis());
            }
        } else {
            SPStaticUtils.put("showInterstitialAdTime", System.currentTimeMillis());
        }
        if (TextUtils.isEmpty(AD_ID_InterstitialAd)) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, AD_ID_InterstitialAd, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The loaded ad is stored and shown in the same callback, so no separate
                        // show call exists for interstitials.
                        mInterstitialAd = interstitialAd;
                        if (mInterstitialAd != null) {
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;

                                }
                            });
                            mInterstitialAd.show((Activity) context);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no interstitial stored.
                        mInterstitialAd = null;
                    }
                });
    }
}
