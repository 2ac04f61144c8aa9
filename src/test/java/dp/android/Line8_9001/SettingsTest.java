/*
 * Checks how Settings keeps a saved game in a main file and a backup. Before each test a game with
 * 123 credits and an average frame time of 0.02 is saved to both. An edited or missing main file
 * makes load fall back to the backup. When both are edited, load starts a new game of 50 credits
 * and zero frame time, and saves it. The credit add and subtract helpers are also checked at their
 * limits.
 */
package dp.android.Line8_9001;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File first, backup;

    @Before
    public void saveAGame() {
        // These are the two files save writes, since the test edits them and expects load to
        // notice.
        first = context.getFileStreamPath(".line8_9001");
        backup = context.getFileStreamPath(".line8_9001_bk");
        Settings.credit = 123;
        Settings.averageDeltaTime = 0.02f;
        Settings.save(null, context);
    }

    /** Sets the credit field of a saved record, leaving its sum as it was. */
    private void editCredit(File file) throws Exception {
        String[] fields = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split(",");
        // Index 3 holds the credit; 999 no longer agrees with the sum saved for 123.
        fields[3] = "999";
        Files.write(file.toPath(), String.join(",", fields).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void loadRejectsAnEditedOrMissingFileForTheBackupThenStartsANewGame() throws Exception {
        editCredit(first);
        Settings.credit = 0;
        Settings.load(null, context);
        assertEquals(123, Settings.credit);

        first.delete();
        Settings.credit = 0;
        Settings.load(null, context);
        assertEquals(123, Settings.credit);

        // Rewrites both files from the 123 credits just loaded, so that both can then be spoiled.
        Settings.save(null, context);
        editCredit(first);
        editCredit(backup);
        Settings.load(null, context);
        assertEquals(50, Settings.credit);
        assertEquals(0f, Settings.averageDeltaTime, 0f);
        // The new game is saved at once.
        Settings.credit = 0;
        Settings.load(null, context);
        assertEquals(50, Settings.credit);
    }

    @Test
    public void creditsAreCappedBelowTheMaximumAndFlooredAtZero() {
        // 999999990 + 20 would be 1000000010 and comes back as 999999999, while 999999990 + 10
        // comes back as 1000000000.
        assertEquals(999999999, Settings.addSettings(999999990, 20));
        assertEquals(1000000000, Settings.addSettings(999999990, 10));
        // 5 - 8 would be -3 and comes back as 0.
        assertEquals(0, Settings.decSettings(5, 8));
        assertEquals(2, Settings.decSettings(10, 8));
    }
}
