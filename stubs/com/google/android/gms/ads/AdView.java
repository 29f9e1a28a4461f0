/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no ad is ever served. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view where the banner would be; loadAd never fills it, so it takes no height. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
