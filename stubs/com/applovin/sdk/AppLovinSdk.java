/* Stand-in for the AppLovin MAX ad SDK (not rebuilt here): the members the app calls; no ad is ever ready or filled. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Never calls the listener, unlike AppLovin's, which calls onSdkInitialized once the SDK has
     * started, so code waiting for that callback never runs.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
    }

    /**
     * Drops the provider, which AppLovin's SDK keeps.
     */
    public void setMediationProvider(String provider) {
    }
}
