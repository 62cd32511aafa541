/*
 * Stand-in for the StartApp SDK's StartAppNativeAd, which no registry here serves: only what this
 * app calls.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    // A fill gives as many ads as the preferences asked for.
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        nativeAds.clear();
        answerLater(listener, () -> {
            for (int i = 1; i <= preferences.adsNumber; i++) {
                nativeAds.add(new NativeAdDetails("Native ad " + i, "https://example.com/ad/" + i));
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
