/*
 * Shows a full-screen splash image for TIME_ROGO seconds and then switches to TitleScreen. update
 * adds frame time to splash_tm, and present uses it to fade a black overlay from opaque to clear
 * during the first second.
 */
package dp.android.Line8_9001;

import android.graphics.Color;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

// ロゴ画面
public class RogoScreen extends Screen {
	
	static final float TIME_ROGO = 3.0f;
	float splash_tm = 0;

    public RogoScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
    	splash_tm = splash_tm + deltaTime;
    	if (splash_tm > TIME_ROGO) {
            game.setScreen(new TitleScreen(game));
    	}
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                if (inBounds(event, 100, 350, 120, 100)) {
                	return;
                }
            }
        }

    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
            int height) {
        // Edges are excluded: with x 100 and width 120, only event.x 101 to 218 counts.
        if (event.x > x && event.x < x + width - 1 &&
            event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
		// 画面全幅で rogo画像を表示
        g.drawPixmap(Assets.rogo, 0, 0, 0, 0, 480, 320, 321, 481);

		// 画像はフェードイン、フェードアウトする 
        int ribbon_col = 0;
	    // At splash_tm 0.5 the alpha is 127, reaching 0 at one second; between one and two seconds
	    // it stays 0.
	    if(splash_tm < 1.0f) ribbon_col = (int)(255.0f - 255.0f * (splash_tm - 0.0f));
	    else if(splash_tm >= 2.0f) ribbon_col = (int)(255 * (splash_tm - 2.0f) - 255);
		g.drawRect(0, 0, 321, 481, Color.argb(ribbon_col, 0, 0, 0));
		return;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
