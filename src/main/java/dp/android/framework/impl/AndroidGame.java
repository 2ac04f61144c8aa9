/*
 * Hosts a game as an activity. onCreate builds a 320 x 480 RGB_565 bitmap and shares it between
 * the render view, which copies it to the screen, and AndroidGraphics, which draws into it. It
 * then ties input to that view and asks the subclass for the start screen. onResume and onPause
 * start and stop the view's frame thread around the screen's own resume and pause. setScreen swaps
 * the screen that the frame thread fetches each frame.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import dp.android.framework.Audio;
import dp.android.framework.FileIO;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

/**
 * The activity that hosts a game: a 320 x 480 framebuffer, shown scaled on a view whose frame
 * thread runs the current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
    static final int FRAME_WIDTH = 320;
    static final int FRAME_HEIGHT = 480;

    AndroidRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    /**
     * Marked volatile because the frame thread reads it through getCurrentScreen while onCreate
     * and setScreen write it.
     */
    volatile Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
        renderView = new AndroidRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView, FRAME_WIDTH, FRAME_HEIGHT);
        // The files themselves are opened through the Context.
        fileIO = new FileIO() {
        };
        // The start screen exists before the view is shown and before onResume starts any frame.
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The frame thread is joined before the screen pauses, so no frame runs on a paused or
        // disposed screen.
        renderView.pause();
        screen.pause();
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setScreen(Screen screen) {
        // Until the last line the field still points to the old screen, so the next frame fetches
        // the new screen only after it has resumed.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public abstract Screen getStartScreen();
}
