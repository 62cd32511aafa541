/*
 * Stand-in for the StartApp SDK's StartAppSDK, which no registry here serves: only what this app
 * calls, and the switch that decides whether requests fill.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * There is no ad server, so every request fails to fill while this is off (the default); a
     * test turns it on to get a fill.
     */
    public static boolean fill = false;

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
