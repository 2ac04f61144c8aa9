/*
 * Shows two pages of play counters held in Settings arrays, drawn as digits cut from dataseat01
 * over the mydata1 or mydata2 image. Each update advances a fade timer and a one-second
 * accumulator, runs the credit refill, then reads touches. A touch on the left half steps back a
 * page and one on the right half steps forward; stepping below page 0 or above page 1 replaces
 * this screen with GameScreen. present draws the current page and, for the first half second,
 * covers it with black whose alpha falls from 255 toward 0. bgm2 is started on resume and stopped
 * on dispose.
 */
package dp.android.Line8_9001;

import android.graphics.Color;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class MydataScreen extends Screen {

	public MydataScreen(Game game) {
		super(game);

	}

	/**
	 * Seconds since the screen opened, used only for the fade; present clamps it at TIME_500MS
	 * once the fade is over.
	 */
	float splash_tm = 0;
	/**
	 * Holds 0 or 1 while the screen is shown; it reaches -1 or 2 only on the touch that switches
	 * to GameScreen.
	 */
	int page = 0;
	static final float TIME_500MS = 0.5f;
	static final float TIME_1S = 1.0f;
	static float tick1s = TIME_1S;
	/**
	 * Time carried toward the next one-second tick of creditHelpUp; the leftover fraction stays
	 * here between frames.
	 */
	float time1s = 0;

	@Override
	public void update(float deltaTime) {

		splash_tm += deltaTime;

		time1s += deltaTime;

		creditHelpUp();

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// touch down
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				// Left half of the 320-pixel-wide screen. Returning after the first matching touch
				// allows at most one page step per update.
				if (inBounds(event, 0, 0, 160, 480)) {
					page--;
					if (page < 0) {
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1.0f);
					} else {
						if (Settings.soundEnabled)
							Assets.se01.play(1.0f);
					}
					return;
				}

				// Right half of the screen; going past the last page (1) leaves for GameScreen
				// with se02 instead of se01.
				if (inBounds(event, 160, 0, 160, 480)) {
					page++;
					if (page > 1) {
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1.0f);
					} else {
						if (Settings.soundEnabled)
							Assets.se01.play(1.0f);
					}

					return;
				}

			}
		}

		return;

	}

	/**
	 * All four comparisons are strict, so a touch counts only from x+1 to x+width-2 and from y+1
	 * to y+height-2; for the left region that means x 1 through 158.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.background, 0, 0);

		switch (page) {
		case 0:
			g.drawPixmap(Assets.mydata1, 0, 0);
			// The three total counters are padded to 8 columns, and the counter columns below to
			// 5.
			drawNumber(g, num2str(Settings.mydatasTotal[0], 8), 181, 55);
			drawNumber(g, num2str(Settings.mydatasTotal[1], 8), 181, 79);
			drawNumber(g, num2str(Settings.mydatasTotal[2], 8), 181, 103);
			drawNumber(g, num2str(getpercent(), 6), 181, 127);

			drawNumber(g, num2str(Settings.mydatasAll7yaku[0], 5), 121, 160);
			drawNumber(g, num2str(Settings.mydatasAll7yaku[1], 5), 121, 195);
			drawNumber(g, num2str(Settings.mydatasAll7yaku[2], 5), 121, 230);
			drawNumber(g, num2str(Settings.mydatasAll7yaku[3], 5), 121, 265);
			drawNumber(g, num2str(Settings.mydatasAll7yaku[4], 5), 121, 300);
			drawNumber(g, num2str(Settings.mydatasAll7yaku[5], 5), 121, 335);
			drawNumber(g, num2str(Settings.mydatasAll7yaku[6], 5), 121, 370);
			drawNumber(g, num2str(Settings.mydatasAll7yaku[7], 5), 121, 405);
			drawNumber(g, num2str(Settings.mydatasAllyaku[9], 5), 121, 440);

			drawNumber(g, num2str(Settings.mydatasAllyaku[0], 5), 264, 160);
			drawNumber(g, num2str(Settings.mydatasAllyaku[1], 5), 264, 195);
			drawNumber(g, num2str(Settings.mydatasAllyaku[2], 5), 264, 230);
			drawNumber(g, num2str(Settings.mydatasAllyaku[3], 5), 264, 265);
			drawNumber(g, num2str(Settings.mydatasAllyaku[4], 5), 264, 300);
			drawNumber(g, num2str(Settings.mydatasAllyaku[5], 5), 264, 335);
			drawNumber(g, num2str(Settings.mydatasAllyaku[6], 5), 264, 370);
			drawNumber(g, num2str(Settings.mydatasAllyaku[7], 5), 264, 405);
			drawNumber(g, num2str(Settings.mydatasAllyaku[8], 5), 264, 440);

			break;
		case 1:
			g.drawPixmap(Assets.mydata2, 0, 0);
			drawNumber(g, num2str(Settings.mydatasLineyaku[0], 5), 222, 55);
			drawNumber(g, num2str(Settings.mydatasLineyaku[1], 5), 222, 90);
			drawNumber(g, num2str(Settings.mydatasLineyaku[2], 5), 222, 125);
			drawNumber(g, num2str(Settings.mydatasLineyaku[3], 5), 222, 160);
			drawNumber(g, num2str(Settings.mydatasLineyaku[4], 5), 222, 195);
			drawNumber(g, num2str(Settings.mydatasLineyaku[5], 5), 222, 230);
			drawNumber(g, num2str(Settings.mydatasLineyaku[6], 5), 222, 265);
			drawNumber(g, num2str(Settings.mydatasLineyaku[7], 5), 222, 300);
			drawNumber(g, num2str(Settings.mydatasLineyaku[8], 5), 222, 335);
			drawNumber(g, num2str(Settings.mydatasLineyaku[9], 5), 222, 370);
			drawNumber(g, num2str(Settings.mydatasLineyaku[10], 5), 222, 405);
			drawNumber(g, num2str(Settings.mydatasLineyaku[11], 5), 222, 440);

			break;
		}

		float a;

		// フェードイン
		if (splash_tm < TIME_500MS) {

			// Example: at splash_tm 0.25 the alpha is 255 - 0.5 * 255 = 127.5, cast to 127, so the
			// page shows half darkened.
			a = 255 - ((splash_tm * 2) * 255.0f);

			g.drawRect(0, 0, 320, 480, Color.argb((int) a, 0, 0, 0));
		} else {
			// Holding the value at the threshold skips this branch on later frames and keeps the
			// counter from growing.
			splash_tm = TIME_500MS;
		}

		return;

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// Music restarts on resume only when sound is enabled.
		if (Settings.soundEnabled)
			Assets.bgm2.play();

	}

	@Override
	public void dispose() {
		Assets.bgm2.stop();
	}

	/**
	 * Draws each character as a 9x14 cell taken from row 25 of dataseat01, where the digit strip
	 * starts at source x 126. A space only advances 9 pixels. Example: '3' gives s = 3 and source
	 * x 126 + 27 = 153. Input is expected to be the digits and spaces that num2str produces for
	 * non-negative numbers.
	 */
	private void drawNumber(Graphics g, String str, int x, int y) {

		int len = str.length();
		for (int i = 0; i < len; i++) {
			int s = str.charAt(i);
			if (s == 0x20) {
				x += 9;
				continue;
			}
			s -= '0';
			g.drawPixmap(Assets.dataseat01, x, y, 126 + s * 9, 25, 9, 14);
			x += 9;
		}
		return;
	}

	// 数値の始まりを空白にする
	private String num2str(int num, int len) {
		// Left-pads with spaces to len characters; 42 with len 5 becomes three spaces followed by
		// 42. A number with more digits than len comes back whole, so it draws wider than its
		// column.
		String ret;

		ret = "" + num;
		while (ret.length() < len) {
			ret = " " + ret;
		}
		return ret;
	}

	// パーセントの計算
	private int getpercent() {
		// Truncated integer percent of mydatasTotal[2] over mydatasTotal[1]: 150 and 400 give
		// 15000 / 400 = 37. A zero divisor returns 0 instead of throwing ArithmeticException.
		if (Settings.mydatasTotal[1] != 0) {

			return (Settings.mydatasTotal[2] * 100 / Settings.mydatasTotal[1]);
		} else {
			return 0;
		}
	}

	/**
	 * Each whole second in time1s lowers Settings.credit_up_tm by one. When credit is below 50 and
	 * the timer reaches 0, addSettings adds one credit and the timer restarts at 30, so one credit
	 * arrives every 30 seconds. At 50 or more the timer is held at 30. A 2.3-second frame runs two
	 * ticks and leaves 0.3.
	 */
	private void creditHelpUp() {
		while (time1s > tick1s) {
			time1s -= tick1s;
			Settings.credit_up_tm--;
			if (Settings.credit < 50 && Settings.credit_up_tm <= 0) {
				Settings.credit_up_tm = 30;
				Settings.credit = Settings.addSettings(Settings.credit, 1);
				// The new credit is written to storage only in the gameover and ready states.
				if (Settings.state == Settings._GS_Gameover
						|| Settings.state == Settings._GS_Ready)
					Settings.save(game.getFileIO(), game.getContext());
			} else if (Settings.credit >= 50)
				Settings.credit_up_tm = 30;
		}
		return;
	}
}
