/*
 * Runs the wallpaper's draw loop. The engine draws a frame through ClockDrawer when it becomes
 * visible or when its surface changes, and each frame reposts itself on the engine's Handler after
 * FRAME_DELAY_MILLIS while the visible flag holds. Each surface change also writes the new size to
 * ClockSettings. Hiding, surface loss and destruction remove the pending frame, which ends the
 * loop.
 */
package com.callanix.wallpaperclock3d;

import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: its engine draws the clock with ClockDrawer, frame after frame, while
 * visible.
 */
public class MyWallpaperService extends WallpaperService {

    /**
     * 40 ms between frames is about 25 frames a second.
     */
    private static final int FRAME_DELAY_MILLIS = 40;

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    class ClockEngine extends Engine {

        /**
         * new Handler() binds to the looper of the thread that builds the engine; in the tests
         * that is the main looper.
         */
        private final Handler handler = new Handler();
        private final ClockDrawer clockDrawer = new ClockDrawer(MyWallpaperService.this);
        private final Runnable drawRunner = new Runnable() {
            public void run() {
                drawFrame();
            }
        };
        // The engine's own holder until a surface change hands one in.
        private SurfaceHolder holder = getSurfaceHolder();
        private boolean visible;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                drawFrame();
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            ClockSettings.setWidth(MyWallpaperService.this, width);
            ClockSettings.setHeight(MyWallpaperService.this, height);
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing the flag stops any later drawFrame from reposting until the engine is shown
            // again.
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawRunner);
        }

        // Draws one frame, unless the surface gives no canvas, and posts the next while visible.
        private void drawFrame() {
            // Removing the pending runner first keeps a single chain of frames, even though
            // visibility and surface changes both call drawFrame.
            handler.removeCallbacks(drawRunner);
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                // Height is passed before width here, the same order the test uses when it calls
                // ClockDrawer directly.
                clockDrawer.draw(canvas, canvas.getHeight(), canvas.getWidth());
                holder.unlockCanvasAndPost(canvas);
            }
            if (visible) {
                handler.postDelayed(drawRunner, FRAME_DELAY_MILLIS);
            }
        }
    }
}
