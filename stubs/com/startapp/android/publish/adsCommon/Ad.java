/*
 * Stand-in for the StartApp SDK's Ad, which no registry here serves: what its ads share.
 */
package com.startapp.android.publish.adsCommon;

import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public abstract class Ad {

    // Answers later on the main looper, as the real SDK does: a fill, after onFill has run, only
    // when a test turned StartAppSDK.fill on, else a failure.
    protected void answerLater(final AdEventListener listener, final Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.fill) {
                onFill.run();
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }
}
