/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: only what this app
 * calls, and the switch that decides whether requests fill.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * There is no ad server, so every request fails to fill while this is off (the default); a
     * test turns it on to get a fill.
     */
    public static boolean fill = false;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
