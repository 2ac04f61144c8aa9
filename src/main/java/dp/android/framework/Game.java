package dp.android.framework;

import android.content.Context;

/**
 * What a screen sees of the running game.
 */
public interface Game {
    Input getInput();

    Graphics getGraphics();

    Audio getAudio();

    FileIO getFileIO();

    Context getContext();

    /**
     * Pauses and disposes the current screen, then resumes the given one.
     */
    void setScreen(Screen screen);

    /**
     * Asks the billing service for the product; called from the frame thread.
     */
    void onBuyButtonClicked(String sku);
}
