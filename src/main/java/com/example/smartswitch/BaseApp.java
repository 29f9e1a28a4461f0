/*
 * Application class that installs MultiDex when the base context is attached and logs and calls
 * DexBridge.appClassOnCreateBefore before the normal onCreate work runs.
 */
package com.example.smartswitch;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class BaseApp extends Application {
    public static final String TAG = "BASE_APP";
    private Context AppContext = null;
    private InterstitialAd mInterstitialAd = null;

    /**
     * Runs the framework onCreate through superOnCreate, then stores the app itself as AppContext.
     */
    public static void onCreateAfterBridge(BaseApp app) {
        app.superOnCreate();
        app.AppContext = app;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Needs the base context that super.attachBaseContext has just set, so the order of these
        // two calls matters.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/example/smartswitch/BaseApp;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        onCreateAfterBridge(this);
    }

    /**
     * Wraps super.onCreate so the static onCreateAfterBridge can reach it.
     */
    private void superOnCreate() {
        super.onCreate();
    }
}
