/* Stand-in for the AppLovin SDK (an ad service, not rebuilt here): no ad is ever served. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
    }

    public void loadAd() {
    }

    /**
     * Always false here, while the real SDK reports true once an ad loads.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
