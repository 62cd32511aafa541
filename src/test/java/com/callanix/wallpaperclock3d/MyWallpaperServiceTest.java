/*
 * Checks the wallpaper under Robolectric with native graphics, so real pixels land in a 400 by 600
 * bitmap. One test drives a service engine through a proxied SurfaceHolder and counts frames as
 * the main looper is advanced. The other fixes the local time, calls ClockDrawer directly and
 * reads pixel colours along each hand. Each test writes ClockSettings values first and then
 * asserts on the pixels.
 */
package com.callanix.wallpaperclock3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWallpaperServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The proxy's canvas and the assertions share this bitmap, so whatever a frame draws is read
     * back from it.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
    private int frames;

    // A surface whose canvas draws over the bitmap, counting the frames posted.
    private final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
                if (method.getName().equals("lockCanvas")) {
                    return new Canvas(bitmap);
                }
                if (method.getName().equals("unlockCanvasAndPost")) {
                    // Each posted frame is counted, and the loop checks compare the count before
                    // and after idling.
                    frames++;
                }
                return null;
            });

    @Test
    public void engineDrawsTintedFramesWhileVisible() {
        ClockSettings.setColor(app, Color.RED);
        WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        // This call comes before visibility so the engine draws to this proxy instead of its own
        // holder. It also stores the width and height.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 400, 600);
        assertEquals(400, ClockSettings.getWidth(app));

        engine.onVisibilityChanged(true);
        // The face, away from the hands, is tinted red.
        int face = bitmap.getPixel(200, 450);
        // Plenty of red with no green or blue means the stored colour tinted the face.
        assertTrue(Color.red(face) > 0x80);
        assertEquals(0, Color.green(face));
        assertEquals(0, Color.blue(face));

        int shown = frames;
        // At 40 ms a frame, 400 ms of looper time runs about ten frames; the test asks only for
        // more than two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(frames > shown + 2);

        // Hiding removes the pending runner, so idling afterwards adds no frames.
        engine.onVisibilityChanged(false);
        int hidden = frames;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(hidden, frames);
    }

    @Test
    public void handsPointAtTheAnglesOfTheTime() {
        // A time zone that makes the local time 3:40:15 now.
        TimeZone zone = TimeZone.getDefault();
        // 3:40:15 is converted to milliseconds after midnight. The offset is its difference from
        // now, wrapped into 0 to 12 hours by floorMod, so the local clock reads 3:40:15 or
        // 15:40:15. Both put the hands in the same places.
        long target = (3 * 3600 + 40 * 60 + 15) * 1000L;
        TimeZone.setDefault(new SimpleTimeZone(
                (int) Math.floorMod(target - System.currentTimeMillis(), 12 * 3600 * 1000L), "test"));
        try {
            ClockSettings.setWidth(app, 400);
            new ClockDrawer(app).draw(new Canvas(bitmap), 600, 400);
        } finally {
            // The zone is restored in finally, so later tests see the real one even if drawing
            // throws.
            TimeZone.setDefault(zone);
        }
        // The hour hand moves 30 degrees per hour plus half a degree per minute, so 90 + 20 = 110.
        // The minute hand is at 40 × 6 = 240 and the second hand at 15 × 6 = 90.
        assertHand(3 * 30 + 40 / 2, 0);
        assertHand(40 * 6, 1);
        assertHand(15 * 6, 2);
    }

    // The hand images are light red, green and blue, so the hand's channel leads at its angle.
    private void assertHand(int degrees, int channel) {
        double angle = Math.toRadians(degrees);
        // Samples 35 px from the centre (200, 300) at the given angle clockwise from 12, with y
        // growing downward.
        int pixel = bitmap.getPixel(200 + (int) (35 * Math.sin(angle)), 300 - (int) (35 * Math.cos(angle)));
        int[] rgb = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
        for (int other = 0; other < 3; other++) {
            // The hand's channel must beat each other channel by more than 0x20; the failure
            // message names the angle.
            assertTrue(degrees + " degrees", other == channel || rgb[channel] > rgb[other] + 0x20);
        }
    }
}
