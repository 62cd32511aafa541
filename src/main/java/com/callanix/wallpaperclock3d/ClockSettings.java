/*
 * Stores the clock's integer settings in the app's private shared preferences file, named after
 * the package, through static get and set methods. Every call reopens the preferences and each
 * setter writes with commit, so a get right after a set sees the new value. ClockDrawer reads
 * width, size and colour on every frame, and the settings screen's slider writes the size.
 */
package com.callanix.wallpaperclock3d;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Keeps the clock settings in shared preferences.
 */
public final class ClockSettings {

    /**
     * RewardSettings and StringSettings use the same preferences file, so these key strings must
     * stay distinct from theirs.
     */
    private static String sizeKey = "clock_size";
    private static String widthKey = "ww";
    private static String heightKey = "hh";
    private static String tempKey = "temp";
    private static String colorKey = "color";


    public static void setClockSize(Context context, int clockSize) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        // commit writes synchronously; its boolean result is ignored.
        prefs.edit().putInt(sizeKey, clockSize).commit();
    }

    public static int getClockSize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        // Stays 1 until the slider stores a value; the slider's maximum is half the stored width.
        return prefs.getInt(sizeKey, 1);
    }

    public static void setWidth(Context context, int width) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(widthKey, width).commit();
    }


    public static void setHeight(Context context, int height) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(heightKey, height).commit();
    }

    public static int getWidth(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 800 until setWidth has been called.
        return prefs.getInt(widthKey, 800);
    }

    // Stores 1 under the temp key.
    public static void getHeight(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(tempKey, 1).commit();
    }

    public static int getTemp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 0 until getHeight has run once, and 1 afterwards.
        return prefs.getInt(tempKey, 0);
    }

    public static void setColor(Context context, int c) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(colorKey, c).commit();
    }

    public static int getColor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        // The default is opaque white, so the MULTIPLY filter leaves bitmaps unchanged until a
        // colour is stored.
        return prefs.getInt(colorKey, Color.WHITE);
    }


}
