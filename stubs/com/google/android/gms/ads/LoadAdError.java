/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no ad is ever served. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
