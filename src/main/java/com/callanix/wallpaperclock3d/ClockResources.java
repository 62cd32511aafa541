/*
 * Holds a context, a Paint with anti-aliasing, bitmap filtering and dithering turned on, and a
 * BitmapFactory.Options, all set up in the constructor.
 */
package com.callanix.wallpaperclock3d;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

public final class ClockResources {

    private Context context;

    public ClockResources(Context ctx) {

        this.context = ctx;
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        decodeOptions = new BitmapFactory.Options();

    }

    Paint paint;

    protected BitmapFactory.Options decodeOptions;

}
