/* Stand-in for the AppLovin MAX ad SDK (not rebuilt here): the members the app calls; no ad is ever ready or filled. */
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
