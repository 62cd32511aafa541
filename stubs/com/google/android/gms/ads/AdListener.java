/*
 * Stand-in for Google Mobile Ads' AdListener, which no registry here serves: only what this app
 * calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    // Answers a request: a fill only when a test turned AdRequest.fill on, else no fill.
    void answer() {
        if (AdRequest.fill) {
            onAdLoaded();
        } else {
            onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
