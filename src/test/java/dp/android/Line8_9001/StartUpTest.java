/*
 * Walks a first start through GameRun's helpers. It waits for the logo screen, checks the measured
 * frame-time average, and waits for the title screen. A tap then starts the game, and the title
 * music is checked to have stopped.
 */
package dp.android.Line8_9001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends GameRun {
    @Test
    public void firstStartMeasuresFramesThenShowsLogoTitleAndGame() {
        awaitScreen(RogoScreen.class);
        // The frames came with no time between them: the average is clamped up and saved.
        assertEquals(0.016f, Settings.averageDeltaTime, 0f);
        Settings.averageDeltaTime = 0;
        // Reloading after zeroing shows that the value was written to storage, not only set in
        // memory.
        Settings.load(activity.getFileIO(), activity);
        assertEquals(0.016f, Settings.averageDeltaTime, 0f);

        advance(3.5f);
        awaitScreen(TitleScreen.class);
        Track bgm2 = new Track();
        bgm2.playing = true;
        // A fresh track marked as playing lets the test see that starting the game stops it.
        Assets.bgm2 = bgm2;
        tap(160, 400);
        awaitScreen(GameScreen.class);
        assertFalse(bgm2.playing);
    }
}
