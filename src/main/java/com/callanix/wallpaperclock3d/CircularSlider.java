/*
 * Draws a value as a ring and lets the user edit it by touch. onDraw derives the stroke, the
 * radius and the arc's sweep from the view's size and from progress out of max on every frame.
 * onTouchEvent turns the touch angle back into progress through setProgress and then tells the
 * listener. The two paints and the arc rectangle are shared state that each draw sets up again.
 * The setters that change what is shown call invalidate so the ring redraws.
 */
package com.callanix.wallpaperclock3d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Circular slider: a track with the arc from the top clockwise for progress out of max and a thumb
 * at its end; a touch or drag sets the progress from its angle around the centre.
 */
public class CircularSlider extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int progress);
    }

    /**
     * At zero or below no arc is drawn, and at zero every touch gives progress 0.
     */
    private int max = 100;
    private int progress;
    private OnSeekBarChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public CircularSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.GRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, and the radius is inset by one stroke so
        // the thumb (radius one stroke) just reaches the edge. For a 200 by 200 view the stroke is
        // about 16.7 and the radius about 83.3.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawCircle(cx, cy, radius, trackPaint);
        // The sweep is in degrees clockwise, and drawArc starts at -90, which is the top because
        // canvas angles start at the positive x axis. For example, 25 of 100 gives a 90 degree arc
        // ending at the right.
        float sweep = max > 0 ? 360f * progress / max : 0;
        canvas.drawArc(arcBounds, -90, sweep, false, progressPaint);

        // The thumb sits at the arc's end.
        double end = Math.toRadians(sweep);
        // Using sin for x and minus cos for y puts 0 degrees straight up and turns clockwise, so a
        // 90 degree sweep puts the thumb at (cx + radius, cy).
        progressPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + (float) (radius * Math.sin(end)),
                cy - (float) (radius * Math.cos(end)), stroke, progressPaint);
        // The paint goes back to STROKE because the next frame draws the arc with it.
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Every action returns true, which claims the gesture on ACTION_DOWN so the moves that
        // follow reach this view.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        // Angle clockwise from the top: 0 there, a full turn at max.
        double angle = Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY());
        // atan2 returns values from -π to π. For a touch 50 px left of centre it gives -π/2, which
        // becomes 3π/2, three quarters of max.
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        // A touch 50 px right of centre gives π/2, so with max 100 the progress is 25. Angles just
        // short of a full turn round to max.
        setProgress((int) Math.round(max * angle / (2 * Math.PI)));
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
        return true;
    }
}
