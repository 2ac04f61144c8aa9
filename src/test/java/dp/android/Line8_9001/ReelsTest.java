package dp.android.Line8_9001;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Reels.hitCheck's prizes. Reels 0-2 are the middle row, 3-5 the top and 6-8 the bottom; the
 * constants are the reel positions that show each symbol.
 */
public class ReelsTest {
    static final int CHERRY = 0, BAR3 = 1, SEVEN = 4, BAR2 = 13, BAR1 = 17, WM = 22, ORANGE = 23,
            PLUM = 24, BELL = 26;

    private final Reels reels = new Reels();

    @Before
    public void clearCounters() {
        Settings.mydatasLineyaku = new int[12];
        Settings.mydatasAllyaku = new int[10];
        Settings.mydatasAll7yaku = new int[8];
        Settings.mydatas7bingoPos = new int[9];
    }

    private int hit(int... positions) {
        for (int i = 0; i < 9; i++)
            reels.flreel[i][reels._FR_POS] = positions[i];
        return reels.hitCheck();
    }

    /** The middle row given, the top and bottom rows chosen to win nothing. */
    private int middle(int a, int b, int c) {
        return hit(a, b, c, WM, PLUM, BELL, PLUM, WM, ORANGE);
    }

    @Test
    public void linePrizesCountCherriesAndTakeTheFirstFlag() {
        assertEquals(0, middle(WM, BELL, ORANGE));
        assertEquals(10, middle(CHERRY, CHERRY, CHERRY));
        assertEquals(1, Settings.mydatasLineyaku[9]);
        assertEquals(5, middle(CHERRY, CHERRY, BELL));
        assertEquals(2, middle(CHERRY, BELL, CHERRY));
        // Three single bars pay their own 50, not any bar's 10; mixed bars pay any bar.
        assertEquals(50, middle(BAR1, BAR1, BAR1));
        assertEquals(200, middle(BAR3, BAR3, BAR3));
        assertEquals(10, middle(BAR3, BAR2, BAR1));
        assertEquals(1, Settings.mydatasLineyaku[8]);
    }

    @Test
    public void wholeScreenPrizesPayPerLine() {
        // Eight bell lines of 18, and all bells 500 a line.
        assertEquals(8 * 18 + 8 * 500, hit(BELL, BELL, BELL, BELL, BELL, BELL, BELL, BELL, BELL));
        assertEquals(1, Settings.mydatasAllyaku[5]);
        // Mixed fruit is 15 a line; the diagonal 3-1-8 shows three oranges.
        assertEquals(8 * 15 + 10, hit(PLUM, ORANGE, WM, ORANGE, WM, PLUM, WM, PLUM, ORANGE));
        assertEquals(1, Settings.mydatasAllyaku[9]);
    }

    @Test
    public void sevensPayByCountAndMarkBingoCells() {
        assertEquals(0, hit(SEVEN, WM, PLUM, PLUM, BELL, WM, ORANGE, PLUM, WM));
        assertEquals(8 * 2, hit(SEVEN, WM, PLUM, PLUM, BELL, SEVEN, ORANGE, PLUM, WM));
        assertArrayEquals(new int[9], Settings.mydatas7bingoPos);

        assertEquals(300 + 8 * 5, middle(SEVEN, SEVEN, SEVEN));
        assertArrayEquals(new int[] {1, 1, 1, 0, 0, 0, 0, 0, 0}, Settings.mydatas7bingoPos);
        assertFalse(reels.chkBingo());

        assertEquals(8 * 300 + 8 * 20000,
                hit(SEVEN, SEVEN, SEVEN, SEVEN, SEVEN, SEVEN, SEVEN, SEVEN, SEVEN));
        assertEquals(1, Settings.mydatasAll7yaku[0]);
        assertTrue(reels.chkBingo());
    }
}
