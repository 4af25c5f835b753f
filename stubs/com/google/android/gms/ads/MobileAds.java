// Stand-in for Google Mobile Ads, which is not to be had here: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Does nothing: there is no ad service to set up. */
    public static void initialize(Context context, String appId) {
    }
}
