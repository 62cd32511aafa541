/*
 * Draws one frame of an analog clock on a Canvas: a colour-tinted face, a star overlay whose alpha
 * pulses from call to call, and three hand bitmaps rotated about the canvas centre from the
 * current time. Each draw call reads colour, width and clock size from ClockSettings and decodes
 * the face and hands again through loadScaledBitmap, while the star is decoded once and kept.
 * loadScaledBitmap reads canvasWidth, which draw sets before any decoding.
 */
package com.callanix.wallpaperclock3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.Calendar;

public final class ClockDrawer {

    private Context context;

    private Bitmap backGroundBitmap;
    private Bitmap hand1;
    private Bitmap hand2;
    private Bitmap hand3;

    private int backGroundWidth;
    private int backGroundHeight;

    /**
     * Set at the start of each draw; loadScaledBitmap compares source widths with canvasWidth to
     * pick a sample size.
     */
    private int canvasWidth;
    private int canvasHeight;

    private int hand1Width;
    private int hand1Height;

    private int hand2Width;
    private int hand2Height;
    private int hand3Width;
    private int hand3Height;

    public ClockDrawer(Context ctx) {

        this.context = ctx;

        //constructs a new Paint with the default values.
        paint = new Paint();
        starPaint = new Paint();
        //Paint flag that enables or disables anti-aliasing
        paint.setAntiAlias(true);
        //Paint flag that enables or disables bitmap filtering
        paint.setFilterBitmap(true);
        //Paint flag that enables or disables dithering
        paint.setDither(true);

        starPaint.set(paint);
        decodeOptions = new BitmapFactory.Options();
    }

    // Loads the bitmap objects and calculates the new position of each hand then
    // draws everything using the given Canvas.
    public void draw(Canvas canvas, int height, int width) {

        canvasWidth = width;
        canvasHeight = height;
        // The colour filters are rebuilt on every frame, so a colour stored in settings takes
        // effect on the next draw.
        paint.setColorFilter(new PorterDuffColorFilter(ClockSettings.getColor(context), PorterDuff.Mode.MULTIPLY));
        starPaint.setColorFilter(new PorterDuffColorFilter(ClockSettings.getColor(context), PorterDuff.Mode.MULTIPLY));

        // The alpha bounces between 2 and 252 in steps of 5: starting at 2 with step 0, the first
        // call switches to rising (7, 12 ... 252 after 50 calls), then 252 switches it to falling
        // back to 2, so values stay on the 2 + 5k grid where both turn points are hit.
        if (starAlpha == 2) {
            starAlphaStep = 1;
        } else if (starAlpha == 252) {
            starAlphaStep = 2;

        }

        if (starAlphaStep == 1) {
            starAlpha = starAlpha + 5;

        } else if (starAlphaStep == 2) {
            starAlpha = starAlpha - 5;

        }

        starPaint.setAlpha(starAlpha);

        int size, half;

        // With the defaults (width 800, clock size 1) size is (int)(880 + 1) = 881 pixels and each
        // hand square is (int)(881 / 2.7) = 326.
        size = (int) (ClockSettings.getWidth(context) * 1.1 + ClockSettings.getClockSize(context));
        half = (int) (size / 2.7);

        canvas.drawColor(Color.BLUE);

        backGroundBitmap = loadScaledBitmap(R.drawable.bg_1_bg_1024, size, size);
        backGroundWidth = backGroundBitmap.getWidth();
        backGroundHeight = backGroundBitmap.getHeight();

        // The star is sized once from the first canvas at 1.2 times its dimensions (1080 wide
        // gives 1080 + 216 = 1296) and keeps that size afterwards.
        if (starBitmap == null) {
            starBitmap = loadScaledBitmap(R.drawable.star, canvas.getWidth() + canvas.getWidth() / 5,
                    canvas.getHeight() + (canvas.getHeight() / 5));
        }

        hand1 = loadScaledBitmap(R.drawable.hand1_file, half, half);
        hand1Width = hand1.getWidth();
        hand1Height = hand1.getHeight();

        hand2 = loadScaledBitmap(R.drawable.hand2_file, half, half);
        hand2Width = hand2.getWidth();
        hand2Height = hand2.getHeight();

        hand3 = loadScaledBitmap(R.drawable.hand3_file, half, half);
        hand3Width = hand3.getWidth();
        hand3Height = hand3.getHeight();

        canvas.drawBitmap(backGroundBitmap, width / 2 - backGroundWidth / 2,
                height / 2 - backGroundHeight / 2, paint);


        canvas.save();

        canvas.drawBitmap(starBitmap, width / 2 - starBitmap.getWidth() / 2,
                height / 2 - starBitmap.getHeight() / 2, starPaint);
        canvas.restore();

        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        // The hour hand moves 30 degrees per hour plus an integer half degree per minute, with
        // Calendar.HOUR running 0 to 11: 3:30 gives 90 + 15 = 105.
        hourAngle = hour * 30 + minute / 2;
        // Rotations accumulate on the canvas with no restore between hands, so each later hand's
        // angle is taken relative to the one before.
        canvas.rotate(hourAngle, width / 2, height / 2);
        canvas.drawBitmap(hand1, width / 2 - hand1Width / 2, height / 2
                - hand1Height / 2, paint);

        minuteAngle = 6 * minute;
        // At 3:30 this is 180 - 105 = 75, bringing the total rotation to 180 degrees.
        minuteAngle = minuteAngle - hourAngle;
        canvas.rotate(minuteAngle, width / 2, height / 2);
        canvas.drawBitmap(hand2, width / 2 - hand2Width / 2, height / 2
                - hand2Height / 2, paint);

        secondAngle = 6 * second;
        // The hour and minute rotations already applied add up to 6*minute, which is taken away
        // to reach 6*second in total.
        secondAngle = secondAngle - (hourAngle + minuteAngle);
        canvas.rotate(secondAngle, width / 2, height / 2);
        canvas.drawBitmap(hand3, width / 2 - hand3Width / 2, height / 2
                - hand3Height / 2, paint);
    }

    // Loads a bitmap from the application's resources.
    private Bitmap loadScaledBitmap(int resourceId, int desiredWidth,
                                    int desiredHeight) {
        // decodeOptions is shared between calls, so density scaling and the previous sample size
        // are reset before each decode.
        decodeOptions.inTargetDensity = 0;
        decodeOptions.inScaled = false;
        decodeOptions.inSampleSize = 1;

        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory
                .decodeResource(context.getResources(), resourceId, decodeOptions);

        // A 1024-pixel source on a 400-wide canvas gives round(2.56) = 3, cutting decode memory;
        // sources no wider than the canvas decode at full size.
        if (decodeOptions.outWidth > canvasWidth) {
            decodeOptions.inSampleSize = Math.round((float) decodeOptions.outWidth
                    / (float) canvasWidth);
        }

        decodeOptions.inJustDecodeBounds = false;
        Bitmap scaledBitmap = BitmapFactory.decodeResource(
                context.getResources(), resourceId, decodeOptions);
        // createScaledBitmap then forces the exact requested size, unfiltered, whatever size the
        // sampled decode produced.
        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, desiredWidth,
                desiredHeight, false);

        return scaledBitmap;

    }

    /**
     * paint draws the face and hands; starPaint starts as a copy of its flags but carries its own
     * pulsing alpha.
     */
    Paint paint;
    Paint starPaint;
    protected BitmapFactory.Options decodeOptions;

    int hourAngle = 0;
    int minuteAngle = 0;
    int secondAngle = 0;

    int starAlpha = 2;
    int starAlphaStep = 0;
    Bitmap starBitmap;
}
