/*
 * Each test reaches the ready game screen through toGame, then taps framebuffer coordinates and
 * advances the clock. It waits on Settings fields or the current screen's type, because the frame
 * thread applies taps and time on its own schedule. Settings is static state shared with the game,
 * so tests set fields such as credit or the bingo cells directly before acting and read results
 * from it. Pausing joins the frame thread, so values read after pause stay still.
 */
package dp.android.Line8_9001;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import dp.android.framework.Screen;

import java.util.List;
import java.util.function.ToIntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the game screen does, each through the running activity: taps on its view, frame times from
 * Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends GameRun {
    /**
     * games is the expected total count, so after the first spin the test waits for 1.
     */
    private void awaitRoundEnd(int games) {
        // Stopped reels tell the end of a round from its start, where the game is counted in state 1.
        await("the end of game " + games, () -> Settings.mydatasTotal[0] == games
                && (Settings.state == Settings._GS_Gameover || Settings.state == Settings._GS_Ready)
                && Settings.reels.chkReelAllStop());
    }

    @Test
    public void spinBetsStopsPaysCountsAndSaves() {
        toGame();
        tap(160, 250);
        awaitRoundEnd(1);
        pause();

        int win = Settings.win;
        // A spin costs 8 from the starting 50, so a win of 10 leaves credit at 52.
        assertEquals(50 - 8 + win, Settings.credit);
        assertEquals(win, Settings.paid);
        // The entries are games played, credits bet and credits paid.
        assertArrayEquals(new int[] {1, 8, win}, Settings.mydatasTotal);
        // The win is what the reels show.
        Settings.credit = -1;
        Settings.load(activity.getFileIO(), activity);
        assertEquals(50 - 8 + win, Settings.credit);
        assertEquals(win, Settings.reels.hitCheck());
    }

    @Test
    public void autoPlaySpinsByItselfAndStopsUnderEightCredits() {
        toGame();
        // Eight credits pay for exactly one spin, which takes credit below 8 and so turns auto
        // play off.
        Settings.credit = 8;
        tap(50, 50);
        await("a spin started by auto play", () -> Settings.mydatasTotal[0] == 1);
        await("auto play off at 0 credits", () -> !((GameScreen) screen()).autoFl);
    }

    @Test
    public void creditRefillsEveryThirtySecondsOnGameDataOddsAndShop() {
        toGame();
        Settings.credit = 10;
        // Just over 30 seconds makes one refill due, not two.
        advance(30.5f);
        await("a credit on the game screen", () -> Settings.credit == 11);
        // The menu buttons, and a tap that leaves each screen: the left half, the shop's bottom band.
        int[][] taps = {{50, 420, 80, 430}, {160, 420, 80, 430}, {260, 420, 160, 430}};
        List<Class<? extends Screen>> screens = List.of(MydataScreen.class, OddsScreen.class,
                CoinshopScreen.class);
        for (int i = 0; i < taps.length; i++) {
            tap(taps[i][0], taps[i][1]);
            awaitScreen(screens.get(i));
            advance(30.5f);
            // Credit is 11 after the first refill and rises by one on each screen: 12 on
            // MydataScreen, 13 on OddsScreen, 14 on CoinshopScreen.
            int credit = 12 + i;
            await("a credit on " + screens.get(i).getSimpleName(), () -> Settings.credit == credit);
            tap(taps[i][2], taps[i][3]);
            awaitScreen(GameScreen.class);
        }
    }

    @Test
    public void nineBingoCellsAddFiveThousandPlayBgm1AndClear() {
        toGame();
        Track bgm1 = new Track();
        // A Track replaces bgm1 so its plays and playing state can be checked.
        Assets.bgm1 = bgm1;
        // All nine cells are marked before the spin, so the round completes the bingo.
        for (int i = 0; i < 9; i++)
            Settings.mydatas7bingoPos[i] = 1;
        tap(160, 250);
        awaitRoundEnd(1);

        // The bingo bonus of 5000 comes on top of any line win.
        assertTrue(Settings.win >= 5000);
        assertEquals(50 - 8 + Settings.win, Settings.credit);
        assertEquals(1, bgm1.plays);
        // bgm1 was started once and has stopped again by the end of the round.
        assertFalse(bgm1.playing);
        assertArrayEquals(new int[9], Settings.mydatas7bingoPos);
        assertEquals(1, Settings.mydatas7bingo);
    }

    /** Opens the screen from the menu, pages to its end and back, and leaves past either end. */
    private <T extends Screen> void pageThrough(int menuX, Class<T> type, int pages,
            ToIntFunction<T> page) {
        toGame();
        tap(menuX, 420);
        awaitScreen(type);
        // On page 0, a tap on the left half leaves the screen.
        tap(80, 240);
        awaitScreen(GameScreen.class);

        tap(menuX, 420);
        awaitScreen(type);
        // Each right-half tap moves forward one page, counting from page 0.
        for (int i = 1; i < pages; i++) {
            tap(240, 240);
            int expected = i;
            await("page " + i, () -> page.applyAsInt(type.cast(screen())) == expected);
        }
        tap(80, 240);
        // With 3 pages, a tap back from page 2 shows page 1, forward shows 2 again, and one more
        // forward tap leaves the screen.
        await("a page back", () -> page.applyAsInt(type.cast(screen())) == pages - 2);
        tap(240, 240);
        await("the last page again", () -> page.applyAsInt(type.cast(screen())) == pages - 1);
        tap(240, 240);
        awaitScreen(GameScreen.class);
    }

    @Test
    public void myDataHasTwoPages() {
        pageThrough(50, MydataScreen.class, 2, s -> s.page);
    }

    @Test
    public void oddsHaveThreePages() {
        pageThrough(160, OddsScreen.class, 3, s -> s.page);
    }

    @Test
    public void adStripOpensTheMarketPage() {
        toGame();
        tap(160, 460);
        Intent[] started = new Intent[1];
        // The tap is handled on the frame thread, so the started intent is polled for; the array
        // lets the lambda keep it.
        await("the market page", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("market://details?id=dp.android.destinysignpost", started[0].getDataString());
    }

    @Test
    public void progressSurvivesANewStart() {
        toGame();
        tap(160, 250);
        awaitRoundEnd(1);
        pause();
        // stop and destroy end this activity, so launch builds a new one.
        controller.stop().destroy();
        int credit = Settings.credit;
        int[] total = Settings.mydatasTotal.clone();
        int[] positions = new int[9];
        for (int i = 0; i < 9; i++) {
            // The flreel[i][4] entries are zeroed in memory so that matching values after relaunch
            // must come from the saved data.
            positions[i] = Settings.reels.flreel[i][4];
            Settings.reels.flreel[i][4] = 0;
        }
        Settings.credit = 0;
        Settings.mydatasTotal = new int[3];

        launch();
        awaitScreen(RogoScreen.class);
        assertEquals(credit, Settings.credit);
        assertArrayEquals(total, Settings.mydatasTotal);
        for (int i = 0; i < 9; i++)
            assertEquals(positions[i], Settings.reels.flreel[i][4]);
    }

    @Test
    public void pauseStopsFramesResumeGoesOnFinishDisposes() throws InterruptedException {
        toGame();
        Settings.credit = 10;
        tap(50, 420);
        awaitScreen(MydataScreen.class);
        Track bgm2 = new Track();
        Assets.bgm2 = bgm2;

        pause();
        // While paused, the tap only queues in AndroidInput and the extra time goes unseen, so
        // after the sleep the page is still 0 and credit still 10.
        tap(240, 240);
        advance(31);
        Thread.sleep(300);
        assertEquals(0, ((MydataScreen) screen()).page);
        assertEquals(10, Settings.credit);

        resume();
        // onResume resumes the screen on this thread before the frame thread starts, so bgm2
        // already plays without waiting.
        assertTrue(bgm2.playing);
        // The first frame after resume takes the tap that was queued during the pause.
        await("the tap given while paused", () -> ((MydataScreen) screen()).page == 1);
        advance(31);
        await("a credit after resume", () -> Settings.credit == 11);

        // After finish, isFinishing is true, so onPause also disposes the screen, which leaves
        // bgm2 stopped.
        activity.finish();
        pause();
        assertFalse(bgm2.playing);
    }
}
