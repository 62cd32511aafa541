/*
 * Static get and set methods for four integer counters in the package-named private preferences
 * file that ClockSettings also uses, each read with a default of 0 and written with commit.
 * MyWallpaperSettings reads and raises reward, rewardg and mitusplash to choose which ad to show
 * on back press, and sets them back to 0 once a limit is reached or a banner loads.
 */
package com.callanix.wallpaperclock3d;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the ad counters in shared preferences.
 */
public final class RewardSettings {

    /**
     * These keys share one file with ClockSettings and StringSettings, so they must stay unique
     * across all three classes.
     */
    private static String rewardKey = "reward";
    private static String rewardGKey = "rewardg";
    private static String mitSplashKey = "mitusplash";
    private static String splashKey = "splash";

    public static void setReward(Context context, int c) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(rewardKey, c).commit();
    }

    public static int getReward(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(rewardKey, 0);
    }

    public static void setRewardG(Context context, int c) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(rewardGKey, c).commit();
    }

    public static int getRewardG(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(rewardGKey, 0);
    }


    /**
     * Callers raise a counter with a get followed by this set, two separate calls, so the stored
     * value is whatever the last write put there.
     */
    public static void setMitSplash(Context context, int c) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(mitSplashKey, c).commit();
    }

    public static int getMitSplash(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(mitSplashKey, 0);
    }

    public static void setSplash(Context context, int c) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(splashKey, c).commit();
    }

    public static int getSplash(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(splashKey, 0);
    }


}
