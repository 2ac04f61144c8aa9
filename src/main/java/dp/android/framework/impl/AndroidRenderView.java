package dp.android.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the frame thread: each frame the current screen's update and present, then the framebuffer
 * copied onto the surface, scaled to the view. Without a surface to draw on the frame still runs.
 */
class AndroidRenderView extends SurfaceView implements Runnable {
    private final AndroidGame game;
    private final Bitmap frameBuffer;
    private final SurfaceHolder holder;
    private Thread renderThread;
    private volatile boolean running;

    AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    void resume() {
        running = true;
        renderThread = new Thread(this, "frame");
        renderThread.start();
    }

    @Override
    public void run() {
        long startTime = SystemClock.elapsedRealtimeNanos();
        while (running) {
            long now = SystemClock.elapsedRealtimeNanos();
            float deltaTime = (now - startTime) / 1000000000.0f;
            startTime = now;

            game.getCurrentScreen().update(deltaTime);
            game.getCurrentScreen().present(deltaTime);

            Canvas canvas = holder.lockCanvas();
            if (canvas == null)
                continue;
            canvas.drawBitmap(frameBuffer, null, canvas.getClipBounds(), null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    void pause() {
        running = false;
        while (true) {
            try {
                renderThread.join();
                return;
            } catch (InterruptedException e) {
                // keep waiting: the screen must not be touched by two threads
            }
        }
    }
}
