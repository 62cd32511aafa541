/*
 * Drives the settings screen, the colour picker and the circular slider under Robolectric. The ad
 * classes answer on the main looper according to AdRequest.fill and StartAppSDK.fill. Each test
 * sets stored ClockSettings and RewardSettings values, starts the activity and idles the looper so
 * the queued ad answers arrive. It then checks views, toasts, started intents and the counters the
 * screen writes back.
 */
package com.callanix.wallpaperclock3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWallpaperSettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void noAdFills() {
        // Both switches are static and outlive a test, so each test starts with no fill and turns
        // one on only when it needs one.
        AdRequest.fill = false;
        StartAppSDK.fill = false;
    }

    private static MyWallpaperSettings start() {
        MyWallpaperSettings settings = Robolectric.buildActivity(MyWallpaperSettings.class).setup().get();
        // setup runs the lifecycle through resume, but ad answers are posted to the main looper
        // and arrive only once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static void assertInColor(int color, Activity settings) {
        // Both buttons' text and both line views' backgrounds must carry the colour.
        assertEquals(color, ((Button) settings.findViewById(R.id.Clock_Size)).getCurrentTextColor());
        assertEquals(color, ((Button) settings.findViewById(R.id.Btn_Color)).getCurrentTextColor());
        assertEquals(color, ((ColorDrawable) settings.findViewById(R.id.v1).getBackground()).getColor());
        assertEquals(color, ((ColorDrawable) settings.findViewById(R.id.v2).getBackground()).getColor());
    }

    @Test
    public void startsWithButtonsAndLinesInTheStoredColor() {
        ClockSettings.setColor(app, Color.RED);
        MyWallpaperSettings settings = start();
        assertEquals("Clock Size", ((Button) settings.findViewById(R.id.Clock_Size)).getText().toString());
        assertEquals("Color", ((Button) settings.findViewById(R.id.Btn_Color)).getText().toString());
        assertInColor(Color.RED, settings);
    }

    @Test
    public void quarterTurnOnTheClockSizeSliderStoresAQuarterOfItsMaximum() {
        ClockSettings.setWidth(app, 1000);
        // The width is stored before the screen starts. Clicking Clock Size opens a dialog holding
        // the slider.
        start().findViewById(R.id.Clock_Size).performClick();
        CircularSlider slider = ShadowDialog.getLatestDialog().findViewById(R.id.Btn_SeekBar);
        // A down event 50 px right of the slider's centre is a quarter turn, π/2 from the top.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                slider.getWidth() / 2f + 50, slider.getHeight() / 2f, 0));
        // The test expects 125, a quarter of half the stored width of 1000.
        assertEquals(1000 / 2 / 4, ClockSettings.getClockSize(app));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sliderDrawsItsArcInTheProgressColor() {
        CircularSlider slider = new CircularSlider(app, null);
        slider.setMax(100);
        slider.setProgress(25);
        slider.setCircleProgressColor(Color.RED);
        // Laying out at 200 by 200 gives onDraw a size without a parent. The ring's centre line
        // then lies about 83.3 px from the centre.
        slider.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        slider.draw(new Canvas(bitmap));
        // The ring's middle runs at radius 100 - 200 / 12 around the centre.
        int ring = 100 - 200 / 12;
        // Progress 25 of 100 sweeps 90 degrees from the top, so the 45 degree point up and to the
        // right is on the red arc. The point straight below lies past the arc and shows the gray
        // track.
        assertEquals(Color.RED, bitmap.getPixel(100 + (int) (ring * Math.sqrt(0.5)), 100 - (int) (ring * Math.sqrt(0.5))));
        assertEquals(Color.GRAY, bitmap.getPixel(100, 100 + ring));
    }

    @Test
    public void chosenColorIsStoredAndTakenByTheSettingsScreenOnResume() {
        // Kept as a controller so the screen can be paused, stopped and later restarted around the
        // picker.
        ActivityController<MyWallpaperSettings> settings = Robolectric.buildActivity(MyWallpaperSettings.class).setup();
        settings.get().findViewById(R.id.Btn_Color).performClick();
        // Reuses the intent the Color button started, so the picker launches just as the screen
        // launched it.
        Intent started = shadowOf(settings.get()).getNextStartedActivity();
        settings.pause().stop();

        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, started).setup().get();
        // The content view's first child holds the colour buttons, and the one labelled Red is
        // clicked.
        ViewGroup choices = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if ("Red".equals(((Button) choices.getChildAt(i)).getText().toString())) {
                choices.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        assertEquals(0xFFF44336, ClockSettings.getColor(app));

        // Restarting and resuming must reapply the newly stored colour.
        settings.restart().resume();
        assertInColor(0xFFF44336, settings.get());
    }

    @Test
    public void failedBannerFallsBackToTheNativeAdWhoseClickOpensItsLink() {
        MyWallpaperSettings settings = start();
        // With both switches off, the fallback's text reports a failed native ad and MitSplash
        // reads 1.
        assertEquals("Error while loading Native Ad", ((TextView) settings.findViewById(R.id.txtFreeApp)).getText().toString());
        assertEquals(1, RewardSettings.getMitSplash(app));

        // A second start with StartAppSDK.fill on gets one native ad. The banner view is hidden,
        // mm2 shows the ad's title and bitmap, and MitSplash, kept in preferences across starts,
        // reaches 2.
        StartAppSDK.fill = true;
        settings = start();
        assertEquals(View.GONE, settings.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.mm2).getVisibility());
        assertEquals("Native ad 1", ((TextView) settings.findViewById(R.id.txtFreeApp)).getText().toString());
        assertTrue(((ImageView) settings.findViewById(R.id.imgFreeApp)).getDrawable() instanceof BitmapDrawable);
        assertEquals(2, RewardSettings.getMitSplash(app));

        // Clicking the fallback sends the ad's click, which starts a VIEW intent on the ad's link.
        settings.findViewById(R.id.mm2).performClick();
        Intent click = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, click.getAction());
        assertEquals("https://example.com/ad/1", click.getDataString());
    }

    @Test
    public void loadedBannerHidesTheFallbackAndResetsMitSplash() {
        RewardSettings.setMitSplash(app, 4);
        // A filled banner keeps the fallback hidden and MitSplash goes from 4 to 0.
        AdRequest.fill = true;
        MyWallpaperSettings settings = start();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.mm2).getVisibility());
        assertEquals(0, RewardSettings.getMitSplash(app));
    }

    @Test
    public void backWithALoadedInterstitialShowsItAndMovesRewardG() {
        // AdRequest.fill also fills the interstitial, whose show puts up the toast checked below.
        // Back shows it, finishes the screen, and RewardG goes from 3 to 0.
        AdRequest.fill = true;
        RewardSettings.setRewardG(app, 3);
        MyWallpaperSettings settings = start();
        settings.onBackPressed();
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RewardSettings.getRewardG(app));
        assertTrue(settings.isFinishing());

        // In the second round RewardG goes from 0 to 1, and MitSplash goes from 4 to 0.
        RewardSettings.setMitSplash(app, 4);
        settings = start();
        settings.onBackPressed();
        assertEquals(1, RewardSettings.getRewardG(app));
        assertEquals(0, RewardSettings.getMitSplash(app));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backWithoutAnInterstitialShowsAStartAppAdOrAtTheLimitARewardedVideo() {
        MyWallpaperSettings settings = start();
        // The switch is turned on after start, whose idle has already delivered the no-fill
        // answers, so only requests made from here on fill.
        StartAppSDK.fill = true;
        RewardSettings.setReward(app, 2);
        RewardSettings.setMitSplash(app, 1);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // The StartAppAd answer is posted to the main looper, so its toast appears only after
        // idling, by which time the screen is already finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AUTOMATIC ad", ShadowToast.getTextOfLatestToast());
        // With an AUTOMATIC ad, Reward goes from 2 to 3 and MitSplash from 1 to 2.
        assertEquals(3, RewardSettings.getReward(app));
        assertEquals(2, RewardSettings.getMitSplash(app));

        // Fill is still on from the first round. With Reward at 6, back brings a REWARDED_VIDEO ad
        // instead, and Reward reads 0 afterwards.
        RewardSettings.setReward(app, 6);
        settings = start();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("REWARDED_VIDEO ad", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RewardSettings.getReward(app));
    }
}
