/*
 * Wraps AppLovin MAX native and rewarded ads behind one process-wide instance whose fields hold
 * the current loader, ad and view. loadNativeAd binds a caller-supplied layout and discards any
 * earlier loader and ad. When the ad loads, it places the ad view into the given container and
 * makes the container visible. loadRewardedAd builds a rewarded ad and shows it as soon as it
 * loads. It reports a load failure or an earned reward through an AdRewardCallback. Each call
 * replaces what the previous call stored, so only the latest native ad and rewarded ad are
 * tracked.
 */
package com.example.a14409.overtimerecord.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.jalbedor.world.overtimerecord.R;

public class AdManager {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static AdManager instance;
    /**
     * The native ad currently held, kept so the next load, or the next call to loadNativeAd, can
     * destroy it through the loader that produced it.
     */
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The same view object is filled by the loader and then added to the container, so it is
     * rebuilt on each loadNativeAd call together with its binder.
     */
    private MaxNativeAdView nativeAdView;
    /**
     * Replaced on every loadRewardedAd call; the listener reads this field rather than a local, so
     * isReady and showAd act on the most recently assigned ad.
     */
    private MaxRewardedAd rewardedAd;

    /**
     * Returns the shared instance, creating it only when the field is still null.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // 加载原生广告
    public void loadNativeAd(final Activity activity, final FrameLayout container, int layoutId) {
        // 创建MaxNativeAdViewBinder
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        // The layout given by layoutId must contain the five view ids bound above. Each call
        // destroys the previous ad and loader, then builds a new view and loader.
        if (nativeAdLoader != null) {
            // The ad is destroyed through its own loader before that loader is destroyed, because
            // destroy(nativeAd) needs a loader that is still alive.
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
                nativeAd = null;
            }
            nativeAdLoader.destroy();
        }
        // Built fresh from the binder; the loader fills this view in loadAd, and onNativeAdLoaded
        // then attaches it.
        nativeAdView = new MaxNativeAdView(binder, activity);
        //初始化原生广告,设置广告单元Id
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", activity);
        // 设置原生广告监听器
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                // If this loader already delivered an ad, that older ad is released before the new
                // one replaces it in the field.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = maxAd;
                // Clearing first leaves the ad view as the container's only child, and detaches
                // any earlier copy, since addView rejects a child that still has a parent.
                container.removeAllViews();
                container.addView(nativeAdView);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdLoadFailed(String s, MaxError maxError) {
                // 广告加载失败回调
                String msg = "onNativeAdLoadFailed:" + maxError.getCode() + " " + maxError.getMessage();
            }

            @Override
            public void onNativeAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onNativeAdExpired(MaxAd maxAd) {

            }
        });
        // Load the ad
        nativeAdLoader.loadAd(nativeAdView);
    }

    // 加载激励广告
    public void loadRewardedAd(final Activity activity, final AdRewardCallback callback) {
        // 初始化激励广告对象
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity);
        // 设置激励广告监听器
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Each loadRewardedAd call therefore acts as "load and show now"; the isReady
                // check keeps showAd from running on an ad that cannot be displayed.
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                // 激励广告显示回调
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // 激励广告隐藏回调
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                // 激励广告点击回调
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                // 激励广告加载失败回调
                String msg = "onAdLoadFailed:" + maxError.getCode() + " " + maxError.getMessage();
                // Only a load failure reaches the callback; a display failure in onAdDisplayFailed
                // is not forwarded, so callers hear nothing in that case.
                if (callback != null) {
                    callback.onAdFailed();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // 激励广告显示失败回调
                String msg = "onAdDisplayFailed:" + maxError.getCode() + " " + maxError.getMessage();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
                // 激励视频开始播放回调
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
                // 激励视频播放完成回调
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                // 用户获得奖励回调
                if (callback != null) {
                    // The reward is reported here alone, not on video completion or on hide, so
                    // callers should grant the reward in onUserRewarded.
                    callback.onUserRewarded();
                }
            }
        });
        // Revenue events only build a string from the creative id and change no state.
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {
                // 广告收益回调
                String msg = "onAdRevenuePaid:" + maxAd.getAdReviewCreativeId();
            }
        });
        // 加载激励广告
        rewardedAd.loadAd();
    }
}
