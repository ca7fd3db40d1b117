/* Stand-in for the Audience Network ad SDK (not rebuilt here): the one member the app calls. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing, unlike Audience Network's initialize, which starts setting up its SDK.
     */
    public static void initialize(Context context) {
    }
}
