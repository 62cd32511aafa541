/*
 * Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: only what this
 * app calls. Showing it puts up a toast in place of the full-screen ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {

    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The id is ignored here, while the real ad needs one before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    // Answers later on the main looper, as the real SDK does, to the listener set by then.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = AdRequest.fill;
            if (adListener != null) {
                adListener.answer();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            Toast.makeText(context, "Interstitial ad", Toast.LENGTH_SHORT).show();
        }
    }
}
