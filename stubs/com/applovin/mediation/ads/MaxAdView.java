/* Stand-in for the AppLovin SDK (an ad service, not rebuilt here): no ad is ever served. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;

/** An empty view where the banner would be; loadAd never fills it. */
public class MaxAdView extends View {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
    }

    public void loadAd() {
    }
}
