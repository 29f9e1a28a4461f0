/*
 * Wraps Google Mobile Ads for banners and interstitials behind one lazily created shared instance.
 * Each public method first checks Utils.INSTANCE.verifyAppInstallation and does nothing if it
 * returns false. loadAdMobInterstitialAds stores a loaded ad in a static field, and
 * showInterstitialAd later shows and consumes it. The caller's Listener is told when the flow is
 * over, whether the ad was dismissed, failed to show or was never loaded.
 */
package com.example.smartswitch.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.example.smartswitch.utils.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

public class AdsManagerSimple {
    private static AdsManagerSimple mInstance;
    /**
     * Static and shared across calls: set by a successful load, and cleared by a failed load or a
     * dismissal.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Log tag built from the runtime class's canonical name.
     */
    private String TAG = getClass().getCanonicalName();

    public static AdsManagerSimple getInstance() {
        if (mInstance == null) {
            mInstance = new AdsManagerSimple();
        }
        return mInstance;
    }

    public void initializeAds(Context context) {
        if (Utils.INSTANCE.verifyAppInstallation(context)) {
            MobileAds.initialize(context);
        }
    }

    /**
     * The banner view is added to the layout right after loadAd is called, before the load result
     * is known. The listener only logs events.
     */
    public void showAdMobBanner(Context context, Activity activity, LinearLayout bannerLayout) {
        if (Utils.INSTANCE.verifyAppInstallation(context)) {
            bannerLayout.setGravity(Gravity.CENTER);
            AdView adView = new AdView(activity);
            // Width comes from getSizeOfBanner, which fits the banner to the activity's current
            // screen width.
            adView.setAdSize(getSizeOfBanner(activity));
            adView.setAdUnitId(AdIds.AdMobBannerId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            bannerLayout.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e(AdsManagerSimple.this.TAG, "onAdClosed: ");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e(AdsManagerSimple.this.TAG, "onAdFailedToLoad: " + loadAdError);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.e(AdsManagerSimple.this.TAG, "onAdOpened: ");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e(AdsManagerSimple.this.TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e(AdsManagerSimple.this.TAG, "onAdClicked: ");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.e(AdsManagerSimple.this.TAG, "onAdImpression: ");
                }
            });
        }
    }

    /**
     * Loads one interstitial with no retry. A failure leaves the stored ad null until this method
     * is called again.
     */
    public void loadAdMobInterstitialAds(Context mContext) {
        if (Utils.INSTANCE.verifyAppInstallation(mContext)) {
            InterstitialAd.load(mContext, AdIds.AdMobInterId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Log.e(AdsManagerSimple.this.TAG, "add loaded");
                    super.onAdLoaded(interstitialAd);
                    AdsManagerSimple.mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AdsManagerSimple.mInterstitialAd = null;
                    Log.e(AdsManagerSimple.this.TAG, "onAdFailedToLoad: Inter" + loadAdError);
                }
            });
        }
    }

    /**
     * The listener is called exactly once if the installation check passes: on dismissal, on
     * failure to show, or right away when no ad is loaded. If the check fails, nothing runs and
     * the listener is never called.
     */
    public void showInterstitialAd(Activity activity, Listener listener) {
        if (Utils.INSTANCE.verifyAppInstallation(activity)) {
            if (AdsManagerSimple.mInterstitialAd != null) {
                AdsManagerSimple.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        listener.intersitialAdClosedCallback();
                        Log.e(AdsManagerSimple.this.TAG, "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Log.d(AdsManagerSimple.this.TAG, "The ad was shown.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared before the callback because a shown ad is used up. The next show
                        // needs another loadAdMobInterstitialAds call first.
                        AdsManagerSimple.mInterstitialAd = null;
                        listener.intersitialAdClosedCallback();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });
                // The stored ad and activity are passed to SpecialsBridge.interstitialAdShow, and
                // the callback set above then reports the outcome.
                SpecialsBridge.interstitialAdShow(AdsManagerSimple.mInterstitialAd, activity);
            } else {
                // With no ad loaded, the caller continues at once as if the ad had closed.
                listener.intersitialAdClosedCallback();
            }
        }
    }

    // Adaptive banner sized to the screen width in dp
    private AdSize getSizeOfBanner(Activity activity) {
        // Example: widthPixels 1080 and density 2.75 give 392.7, which the int cast truncates to a
        // 392 dp wide banner.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (outMetrics.widthPixels / outMetrics.density));
    }

    /**
     * One callback covers both the closed case and the no-ad case, so callers resume the same way
     * in each.
     */
    public interface Listener {
        void intersitialAdClosedCallback();
    }
}
