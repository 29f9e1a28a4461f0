/*
 * Loads AppLovin MAX banners and interstitials through one lazily created shared instance. A
 * banner is loaded into a fresh view and placed into the caller's layout only once it has loaded.
 * The interstitial is created by loadAppLovinInterstitial, which must run before
 * showAppLovingInterstitialAd. After that the interstitial keeps reloading itself on hide, on
 * display failure and, with growing delays, on load failure.
 */
package com.example.smartswitch.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.example.smartswitch.R;

import java.util.concurrent.TimeUnit;

public class AdsManagerAppLovin {
    private static String TAG = "AdsManagerAppLovin";
    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static AdsManagerAppLovin ourInstance;
    private MaxInterstitialAd interstitialAd;
    /**
     * Count of load failures in a row, used for the retry delay and reset to 0 by a successful
     * load.
     */
    private int retryAttempt;

    public static AdsManagerAppLovin getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdsManagerAppLovin();
        }
        return ourInstance;
    }

    /**
     * Each call creates a new banner view. The layout stays unchanged until a load succeeds, and a
     * failed load is only logged.
     */
    public void loadAppLovinBanner(Context context, LinearLayout adViewLayout) {
        MaxAdView adView = new MaxAdView("YOUR_APPLOVIN_BANNER_ID", context);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                Log.e(AdsManagerAppLovin.TAG, "onAdExpanded: ");
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                Log.e(AdsManagerAppLovin.TAG, "onAdCollapsed: ");
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e(AdsManagerAppLovin.TAG, "onAdLoaded: ");
                int bannerHeight = context.getResources().getDimensionPixelSize(R.dimen.banner_height);
                adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight));
                adView.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_200));
                // Clears whatever the layout held before, so a later successful load leaves only
                // this one banner in it.
                adViewLayout.removeAllViews();
                adViewLayout.addView(adView);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.e(AdsManagerAppLovin.TAG, "onAdDisplayed: ");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.e(AdsManagerAppLovin.TAG, "onAdHidden: ");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.e(AdsManagerAppLovin.TAG, "onAdClicked: ");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(AdsManagerAppLovin.TAG, "onAdLoadFailed: " + adUnitId + "__" + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(AdsManagerAppLovin.TAG, "onAdDisplayFailed: " + error.getMessage());
            }
        });
        adView.loadAd();
    }

    /**
     * Each call replaces the stored interstitial. The listener reads the field, not a captured
     * local, so its reloads act on whichever instance is stored at that moment.
     */
    public void loadAppLovinInterstitial(Activity activity) {
        this.interstitialAd = new MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_ID", activity);
        this.interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                AdsManagerAppLovin.this.retryAttempt = 0;
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Starts loading the next ad as soon as one is closed, so a later show can find
                // one ready.
                AdsManagerAppLovin.this.interstitialAd.loadAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Retry with exponential backoff, capped at 2^6 seconds
                AdsManagerAppLovin.this.retryAttempt++;
                // Examples: the first failure waits 2 s, the third waits 8 s, and the sixth and
                // every later failure wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0,
                        Math.min(6, AdsManagerAppLovin.this.retryAttempt)));
                // The no-argument Handler uses the Looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdsManagerAppLovin.this.interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A failed display is followed by a fresh load rather than a retry of the same ad.
                AdsManagerAppLovin.this.interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }
        });
        this.interstitialAd.loadAd();
    }

    /**
     * Does nothing when no interstitial has been created or none is ready. The caller gets no
     * signal either way.
     */
    public void showAppLovingInterstitialAd() {
        if (this.interstitialAd != null && this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        }
    }
}
