/*
 * Holds AdMob and Facebook ad unit ids as string constants. The AdMob ids are public and read
 * directly, for example by AdsManagerSimple. The Facebook ids are private and reached only through
 * the three static getters.
 */
package com.example.smartswitch.ads;

/**
 * Ad unit ids; the getters return the non-test constants, never the test ones.
 */
public class AdIds {
    /**
     * The live AdMob banner unit used by AdsManagerSimple.showAdMobBanner.
     */
    public static final String AdMobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static final String AdMobBannerIdTest = "ca-app-pub-3940256099942544/6300978111";
    /**
     * The live AdMob interstitial unit used by AdsManagerSimple.loadAdMobInterstitialAds.
     */
    public static final String AdMobInterId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String AdMobInterIdTest = "ca-app-pub-3940256099942544/1033173712";
    private static final String fbBannerId = "YOUR_FB_BANNER_ID";
    private static final String fbBannerIdTest = "IMG_16_9_APP_INSTALL#YOUR_FB_BANNER_ID";
    private static final String fbInterstitialId = "YOUR_FB_INTERSTITIAL_ID";
    private static final String fbInterstitialIdTest = "IMG_16_9_APP_INSTALL#YOUR_FB_INTERSTITIAL_ID";
    private static final String fbNativeId = "";
    private static final String fbNativeIdTest = "";

    public static String getFbBannerId() {
        return fbBannerId;
    }

    public static String getFbInterstitialId() {
        return fbInterstitialId;
    }

    public static String getFbNativeId() {
        return fbNativeId;
    }
}
