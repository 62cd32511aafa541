/*
 * Static get and set methods for four string values under the lodo keys, in the same package-named
 * private preferences file as ClockSettings and RewardSettings. Each getter falls back to the text
 * "0" when nothing is stored, and each setter writes synchronously with commit.
 */
package com.callanix.wallpaperclock3d;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps string values in shared preferences.
 */
public final class StringSettings {

    /**
     * These keys must not clash with the integer keys in the shared file, since reading a key
     * through the wrong type fails with ClassCastException.
     */
    private static String lodoKey = "lodo";
    private static String lodo1Key = "lodo1";
    private static String lodo2Key = "lodo2";
    private static String lodo3Key = "lodo3";

    public static void setLodo(Context context, String c) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        // Passing null removes the key, so the matching getter goes back to returning "0".
        prefs.edit().putString(lodoKey, c).commit();
    }

    public static String getLodo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        // The default is the string "0", never null, so a caller sees "0" rather than null for an
        // unset value.
        return prefs.getString(lodoKey, "0");
    }

    public static void setLodo1(Context context, String c) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putString(lodo1Key, c).commit();
    }

    public static String getLodo1(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString(lodo1Key, "0");
    }

    public static void setLodo2(Context context, String c) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putString(lodo2Key, c).commit();
    }

    public static String getLodo2(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString(lodo2Key, "0");
    }


    public static void setLodo3(Context context, String c) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putString(lodo3Key, c).commit();
    }

    public static String getLodo3(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString(lodo3Key, "0");
    }
}
