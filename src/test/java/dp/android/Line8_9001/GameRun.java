package dp.android.Line8_9001;

import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import dp.android.framework.Music;
import dp.android.framework.Screen;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Starts Line8_9001Activity as Android would, its frame thread running, and drives it by touches
 * on its view and by Robolectric's clock, which gives the frame thread its frame times.
 * Native graphics: the legacy canvas keeps a text record of every draw, which a frame thread
 * running without end would grow without end. At xhdpi the game's view is about twice the
 * framebuffer's size, so touches have to be scaled back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public abstract class GameRun {
    /** Records what the game does with a track. */
    static class Track implements Music {
        volatile boolean playing;
        volatile int plays;

        @Override
        public void play() {
            playing = true;
            plays++;
        }

        @Override
        public void stop() {
            playing = false;
        }

        @Override
        public void setLooping(boolean looping) {
        }

        @Override
        public void setVolume(float volume) {
        }
    }

    ActivityController<Line8_9001Activity> controller;
    Line8_9001Activity activity;
    private boolean running;

    @Before
    public void launch() {
        // The host's part: Robolectric's MediaPlayer plays nothing it has no media info for.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        controller = Robolectric.buildActivity(Line8_9001Activity.class).setup();
        activity = controller.get();
        running = true;
    }

    @After
    public void close() {
        if (running)
            pause();
    }

    void pause() {
        controller.pause();
        running = false;
    }

    void resume() {
        controller.resume();
        running = true;
    }

    Screen screen() {
        return activity.getCurrentScreen();
    }

    void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            Thread.yield();
        }
    }

    void awaitScreen(Class<? extends Screen> type) {
        await(type.getSimpleName(), () -> type.isInstance(screen()));
    }

    /** From a new start to the game screen, through the title's start button, ready to spin. */
    void toGame() {
        awaitScreen(RogoScreen.class);
        advance(3.5f);
        awaitScreen(TitleScreen.class);
        tap(160, 400);
        awaitScreen(GameScreen.class);
        // The game screen's first frame moves on from state 0, where the reels take no tap.
        await("the ready state", () -> Settings.state == Settings._GS_Ready);
    }

    /** The frame thread's next frame sees this many more seconds. */
    void advance(float seconds) {
        ShadowSystemClock.advanceBy(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A touch down and up at framebuffer coordinates, given to the game's view at its size. */
    void tap(int x, int y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float vx = x * view.getWidth() / 320f, vy = y * view.getHeight() / 480f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
