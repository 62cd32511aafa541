/*
 * Stand-in for the StartApp SDK's StartAppAd, which no registry here serves: only what this app
 * calls. Showing an ad puts up a toast in place of the full-screen ad.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        AUTOMATIC, REWARDED_VIDEO
    }

    private final Context context;
    private VideoListener videoListener;
    private AdMode adMode;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * This is empty here, while the real call turns the splash ad off.
     */
    public static void disableSplash() {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdEventListener listener) {
        loadAd(AdMode.AUTOMATIC, listener);
    }

    public void loadAd(AdMode adMode, AdEventListener listener) {
        answerLater(listener, () -> this.adMode = adMode);
    }

    public void showAd() {
        Toast.makeText(context, adMode + " ad", Toast.LENGTH_SHORT).show();
        if (adMode == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
    }
}
