/* Stand-in for the AppLovin MAX ad SDK (not rebuilt here): the members the app calls; no ad is ever ready or filled. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
    }

    /**
     * Requests nothing and never calls the listener, unlike MAX, which loads an ad and then
     * reports onAdLoaded or onAdLoadFailed.
     */
    public void loadAd() {
    }

    /**
     * Always false here; in MAX it becomes true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
