/*
 * Shows the title image with a half-second fade from black and waits for a tap in the start area,
 * which switches to GameScreen and plays a sound effect when sound is on. update advances the fade
 * timer and handles touches, present draws the image and overlay, and resume and dispose start and
 * stop the title music.
 */
package dp.android.Line8_9001;

import android.graphics.Color;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Screen;

import java.util.List;

public class TitleScreen extends Screen {
	static final float TIME_500MS = 0.5f;
	float splash_tm = 0;
	public TitleScreen(Game game) {
		super(game);
	}
	@Override
	public void update(float deltaTime){

		splash_tm += deltaTime;
		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) 
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) 
			{
				// Start button pressed: go to the game screen
				if(inBounds(event, 100, 350, 120, 100))
				{
					game.setScreen(new GameScreen(game));
					if(Settings.soundEnabled)
						Assets.se01.play(1);
					// Returns right after switching screens so that later touches in this batch
					// are not handled here.
					return;
				}
			}
		}
	}
	
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		// Bounds are exclusive: for x 100 and width 120, a touch must lie strictly between 100 and
		// 219.
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}	

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		g.drawPixmap(Assets.title, 0, 0);

		if(splash_tm < TIME_500MS)
		{
			// Alpha falls from 255 at 0 s to about 127 at 0.25 s and to 0 at 0.5 s, fading the
			// black overlay out.
			g.drawRect(0, 0, 321, 481, Color.argb((int) (255-(splash_tm*2)*255), 0, 0, 0));
		}
		else
		{
			// Clamping stops splash_tm from growing without limit after the fade ends.
			splash_tm = TIME_500MS;
		}
	}	
	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		if(Settings.soundEnabled)
			Assets.bgm2.play();
	}

	@Override
	public void dispose() {
		Assets.bgm2.stop();
	}

}
