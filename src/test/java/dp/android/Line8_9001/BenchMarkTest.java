/*
 * Drives BenchMark with 100 update calls of one fixed frame time through a minimal Game, then
 * checks that it moved on to RogoScreen. It also checks that the average frame time it saved, read
 * back by Settings.load, is clamped to the range 0.016 to 0.048 seconds.
 */
package dp.android.Line8_9001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import dp.android.framework.Audio;
import dp.android.framework.FileIO;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BenchMarkTest {
    /** Just what BenchMark asks of the game: no input, the app's files, the next screen. */
    static class Host implements Game, Input {
        Screen next;

        @Override public List<TouchEvent> getTouchEvents() { return new ArrayList<>(); }
        @Override public List<KeyEvent> getKeyEvents() { return new ArrayList<>(); }
        @Override public Input getInput() { return this; }
        @Override public Graphics getGraphics() { return null; }
        @Override public Audio getAudio() { return null; }
        @Override public FileIO getFileIO() { return null; }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void setScreen(Screen screen) { next = screen; }
        @Override public void onBuyButtonClicked(String sku) { }
    }

    /** Runs BenchMark over 100 frames of the given length and gives the saved frame time. */
    private float measure(float deltaTime) {
        Host host = new Host();
        BenchMark benchMark = new BenchMark(host);
        for (int i = 0; i < 100; i++)
            benchMark.update(deltaTime);
        assertTrue(host.next instanceof RogoScreen);
        // Zeroing first means the returned value must come from the file that load reads, not from
        // memory that BenchMark left set.
        Settings.averageDeltaTime = 0;
        // FileIO can be null here because load opens the files through the Context.
        Settings.load(null, host.getContext());
        return Settings.averageDeltaTime;
    }

    @Test
    public void averageOfAllHundredFramesIsClampedToTheFrameTimeRange() {
        // 0.03 lies inside the range and returns unchanged within float error; 0.1 is clamped down
        // to exactly 0.048 and 0.001 up to exactly 0.016.
        assertEquals(0.03f, measure(0.03f), 1e-6f);
        assertEquals(0.048f, measure(0.1f), 0f);
        assertEquals(0.016f, measure(0.001f), 0f);
    }
}
