package com.callanix.wallpaperclock3d;

import android.app.Application;

/**
 * Application subclass holding the display name as a static field.
 */
public final class ClassicClockApp extends Application {

    /**
     * Display name of the app.
     */
    public static String appName = "Classic Clock";

}
