/* Stand-in for the AppLovin MAX ad SDK (not rebuilt here): the members the app calls; no ad is ever ready or filled. */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    /**
     * Loads nothing and never calls the listener, unlike MAX, which fills the view with an ad and
     * reports onNativeAdLoaded or onNativeAdLoadFailed.
     */
    public void loadAd(MaxNativeAdView adView) {
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
