package dp.android.Line8_9001;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

public class Line8_9001Activity extends AndroidGame {
    @Override
    public Screen getStartScreen() {
        // The game opens on LoadingScreen, not on GameScreen.
        return new LoadingScreen(this);
    }
}
