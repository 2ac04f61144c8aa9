/*
 * Buys credit packs in the coin shop of the running game, with InAppBilling told whether to answer
 * paid. It checks that only a paid purchase adds credits and that the new total survives a save
 * and load.
 */
package dp.android.Line8_9001;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import billing.InAppBilling;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinshopTest extends GameRun {
    @After
    public void unpaid() {
        // Resetting the answer means the next test starts unpaid.
        InAppBilling.answerPaid(false);
    }

    /** Opens the shop from the game, taps there, and lets the UI thread run what billing was asked. */
    private void shop(int x, int y) {
        tap(260, 420);
        awaitScreen(CoinshopScreen.class);
        tap(x, y);
        awaitScreen(GameScreen.class);
        // Idling the main looper runs the billing work posted to the UI thread before credit is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paidPackAddsItsCreditsUnpaidAndReturnAddNothing() {
        toGame();
        shop(80, 300);
        assertEquals(50, Settings.credit);

        InAppBilling.answerPaid(true);
        // The tap at 160, 430 leaves the shop without buying, so credit stays at 50 even while
        // purchases are answered paid.
        shop(160, 430);
        assertEquals(50, Settings.credit);
        // SKU_3, the 500-credit pack.
        shop(80, 300);
        assertEquals(550, Settings.credit);

        pause();
        // Credit is zeroed so that reading 550 after load proves the value was saved.
        Settings.credit = 0;
        Settings.load(activity.getFileIO(), activity);
        assertEquals(550, Settings.credit);
    }
}
