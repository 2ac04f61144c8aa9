package dp.android.Line8_9001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        assertTrue(activity.getFileStreamPath(".line8_9001").exists());
        assertTrue(Assets.reel != null && Assets.stop01 != null && Assets.bgm2 != null);

        advance(2.9f);
        advance(0.2f);
        awaitScreen(TitleScreen.class);
        tap(160, 400);
        awaitScreen(GameScreen.class);
    }
}
