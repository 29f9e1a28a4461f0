/* Stand-in for SafeDK (an ad SDK monitor, not a served package). */
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
