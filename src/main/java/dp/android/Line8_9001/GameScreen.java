/*
 * Runs the main slot-machine screen. Each frame, update advances the timers, refills free credits
 * and feeds touches into a state machine kept in Settings.state. present then draws the nine
 * reels, win lines, bingo grid and counters from the same Settings and Settings.reels data. A
 * round goes Gameover, Ready, Lottery, Stopwait, Hitdisp, Bingochk, Bingodsp, Payout, Gameend and
 * back to Gameover, with at most one step per update call. The menu buttons and store link work
 * only in Gameover or Ready, and the start area only in Ready. The auto-play toggle works in every
 * state while 8 or more credits remain.
 */
package dp.android.Line8_9001;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Screen;

import java.util.List;

public class GameScreen extends Screen
{
	/**
	 * Frame-time steps in seconds, compared against the summed deltaTime values passed to update.
	 */
	static final float TIME_1S     = 1.000f;
	static final float TIME_500MS  = 0.500f;
	static final float TIME_100MS  = 0.100f;
	static final float TIME_16MS   = 0.016f;
	static final float TIME_10MS   = 0.010f;
	static final float TIME_2MS    = 0.005f;

	static float tick1s    = TIME_1S ;
	static float tick100ms = TIME_100MS;
	static float tick16ms  = TIME_16MS;
	static float tick10ms  = TIME_10MS;
	static float tick2ms   = TIME_2MS;

	/**
	 * Per-instance accumulators of elapsed seconds; each is reduced by its tick when a step is
	 * taken, so leftover time carries into the next frame.
	 */
	float time1s = 0;
	float time100ms = 0;
	float time16ms  = 0;
	float time10ms  = 0;
	float time2ms  = 0;

	/**
	 * Countdown for the Hitdisp and Bingodsp pauses, measured in update calls rather than seconds.
	 */
	float waittm = 0.0f;
	/**
	 * Seconds since this screen was created. It drives the fade-in in present and is capped at
	 * TIME_500MS once the fade ends.
	 */
	float splash_tm = 0.0f;

	/**
	 * Counter that rises once per 100 ms; present derives every blink and lamp frame from it.
	 */
	int lampMusk = 0;
	/**
	 * Auto-play flag: while set, Ready starts the reels by itself. It is toggled by the top-left
	 * 100x100 area and forced off below 8 credits.
	 */
	boolean autoFl = false;

	public GameScreen(Game game)
	{
		super(game);
	}

	@Override
	public void update(float deltaTime)
	{
		time1s += deltaTime;
		time100ms += deltaTime;
		time16ms += deltaTime;
		time10ms += deltaTime;
		time2ms += deltaTime;

		splash_tm += deltaTime;
		// Runs before gameControl, so a credit earned this frame can already move Gameover to
		// Ready in the same update.
		creditHelpUp();

		// lamp animation counter, advanced every 100ms
		while(time100ms > tick100ms )
		{
			// Subtracting the tick instead of zeroing keeps the remainder. A 0.25 s frame advances
			// lampMusk twice and carries 0.05 s forward.
			time100ms -=tick100ms;
			lampMusk++;
		}

		// Reels are advanced once per update, before the state logic reads their stop and hit
		// status.
		Settings.reels.reelControl();

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		gameControl(touchEvents);
	}

	/**
	 * Touch handling for Gameover: the three menu buttons, the store link and the auto toggle. The
	 * first matching button returns, so later events in the list are dropped.
	 */
	private void updateGameover(List<TouchEvent> touchEvents)
	{		// loop over all touch events
		int len = touchEvents.size();
		for(int i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			// Only touch-down events are handled; every other type is skipped.
			if (event.type != TouchEvent.TOUCH_DOWN) continue;
				{
					if(inBounds(event, 5,400, 100, 40) )
					{
						game.setScreen(new MydataScreen(game));
						if(Settings.soundEnabled) Assets.se01.play(1);
						return;
					}else if(inBounds(event, 110,400, 100, 40) )
					{
						game.setScreen(new OddsScreen(game));
						if(Settings.soundEnabled) Assets.se01.play(1);
						return;
					}else if(inBounds(event, 215,400, 100, 40) )
					{
						game.setScreen(new CoinshopScreen(game));
						if(Settings.soundEnabled) Assets.se01.play(1);
						return;
					}else if(inBounds(event, 0,440, 320, 40) ) // ADver
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://details?id=dp.android.destinysignpost"));
						try {
							game.getContext().startActivity(intent);
						} catch (ActivityNotFoundException e) {
							// no app here opens the store link; the game goes on
						}
						return;
					}else if(Settings.credit < 8){
						autoFl = false;	//while not credit , autoFl off
					}else if(event.type==TouchEvent.TOUCH_DOWN && inBounds(event, 0, 0, 100, 100)) 	//auto start
					{
						autoFl = autoFl ^ true;
						if(Settings.soundEnabled)Assets.se01.play(1);
					}
				}
		}
	}

	/**
	 * Touch handling for Ready, where the same buttons apply plus a start area. That area is the
	 * whole reel panel (y 100 to 419) and the top strip right of the auto box, so tapping the auto
	 * box never starts a spin.
	 */
	private void updateReady(List<TouchEvent> touchEvents)
	{		// loop over all touch events
		int len = touchEvents.size();
		for(int i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type != TouchEvent.TOUCH_DOWN) continue;
			{
				if(inBounds(event, 5,400, 100, 40) )
				{
					game.setScreen(new MydataScreen(game));
					if(Settings.soundEnabled) Assets.se01.play(1);
					return;
				}else if(inBounds(event, 110,400, 100, 40) )
				{
					game.setScreen(new OddsScreen(game));
					if(Settings.soundEnabled) Assets.se01.play(1);
					return;
				}else if(inBounds(event, 215,400, 100, 40) )
				{
					game.setScreen(new CoinshopScreen(game));
					if(Settings.soundEnabled) Assets.se01.play(1);
					return;
				}
				else if(	inBounds(event, 0,100, 320, 320)
						||	inBounds(event, 100,0, 220, 100)
						)
				{
					Settings.reels.allStart();
					Settings.state = Settings._GS_Lottery;
					if(Settings.soundEnabled) Assets.start01.play(1);
				}
				// This chain is separate from the one above, so a start tap is also checked
				// against the store link and the auto toggle in the same event.
				if(inBounds(event, 0,440, 320, 40) ) //ADver
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=dp.android.destinysignpost"));
					try {
						game.getContext().startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// no app here opens the store link; the game goes on
					}
					return;
				}else if(Settings.credit < 8){
					autoFl = false;	//while not credit , autoFl off
				}else if(event.type==TouchEvent.TOUCH_DOWN && inBounds(event, 0, 0, 100, 100)) 	//auto start
				{
					autoFl = autoFl ^ true;
					if(Settings.soundEnabled)Assets.se01.play(1);
				}
			}
		}
	}

	/**
	 * Touch handling for all in-play states: only the auto toggle responds. The credit check runs
	 * once after the loop, so a toggle on with fewer than 8 credits is undone before the frame
	 * ends.
	 */
	private void updateElse(List<TouchEvent> touchEvents)
	{		// loop over all touch events
		int len = touchEvents.size();
		for(int i = 0; i < len; i++)
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				if(inBounds(event, 0, 0, 100, 100)) 	//auto start
				{
					autoFl = autoFl ^ true;
					if(Settings.soundEnabled)Assets.se01.play(1);
				}
			}
		}
		if(Settings.credit < 8)
		{
			autoFl = false;	//while not credit , autoFl off
		}
	}


	/**
	 * Edges are excluded on both sides. For (5, 400, 100, 40), x must be 6 to 103 and y 401 to
	 * 438.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height)
	{
		if(event.x > x && event.x < x + width - 1 &&
			event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Refills credits once per elapsed second. Below 50 credits, credit_up_tm counts down and adds
	 * one credit each time it reaches 0, then restarts at 30. At 50 or more, the timer is held at
	 * 30.
	 */
	private void creditHelpUp()
	{
		while(time1s > tick1s)
		{
			time1s -= tick1s;
			Settings.credit_up_tm--;
			if( Settings.credit < 50 && Settings.credit_up_tm <= 0)
			{
				Settings.credit_up_tm = 30;
				Settings.credit = Settings.addSettings(Settings.credit,1);
				// The refill is saved at once only between rounds; during play it is saved later
				// by Gameend.
				if(Settings.state == Settings._GS_Gameover || Settings.state == Settings._GS_Ready)Settings.save(game.getFileIO(), game.getContext());
			}else if(Settings.credit >= 50)
			{
				Settings.credit_up_tm = 30;
			}
		}
	}

	private void gameControl(List<TouchEvent> touchEvents)

	{

		switch (Settings.state)
		{
//--------------------------------------------- STATE..0. GAME OVER
			case Settings._GS_Gameover:
				// The state moves to Ready as soon as 8 credits exist, but this frame's touches
				// are still handled by updateGameover.
				if(Settings.credit >= 8)Settings.state = Settings._GS_Ready;
				updateGameover(touchEvents);
				break;
//--------------------------------------------- STATE..1. Ready
			case Settings._GS_Ready:
				// With auto-play on, the reels start without a touch on the first Ready frame.
				if(autoFl == true)
				{
					Settings.reels.allStart();
					Settings.state = Settings._GS_Lottery;
					if(Settings.soundEnabled) Assets.start01.play(1);
				}
				updateReady(touchEvents);
				break;
//--------------------------------------------- STATE..2. get new compo
			case Settings._GS_Lottery:
				// Lottery lasts exactly one update before waiting for the reels to stop.
				Settings.state = Settings._GS_Stopwait;	// anyvalue 2 >> 3
				updateElse(touchEvents);
				break;
//--------------------------------------------- STATE..3.'
			case Settings._GS_Stopwait:
				if(Settings.reels.chkReelAllStop() == true) //In
				{
					// The payout is computed once, when every reel has stopped. mydatasTotal[2]
					// accumulates all wins, including the bingo bonus added later.
					Settings.win = Settings.reels.hitCheck();	//calclation
					Settings.mydatasTotal[2] = Settings.addSettings(Settings.mydatasTotal[2], Settings.win);

					// Only with sound on does the pause length depend on the win. For example, a
					// win of 150 plays hit2 and waits 35 update calls; with sound off it always
					// waits 15.
					waittm = 15.0f;
					if(Settings.soundEnabled)
					{
						if(Settings.win == 0)
						{
							waittm = 15.0f;
							Assets.hit4.play(1);
						}else if(Settings.win < 100)
						{
							waittm = 35.0f;
							Assets.hit1.play(0.4f);
						}else if(Settings.win < 200)
						{
							waittm = 35.0f;
							Assets.hit2.play(1);
						}else
						{
							waittm = 45.0f;
							Assets.hit3.play(1);
						}

					}
					Settings.state = Settings._GS_Hitdisp;	// next state set, Out
				}
				updateElse(touchEvents);
				break;
//--------------------------------------------- STATE..4.  HIT WAIT
			case Settings._GS_Hitdisp:
				// Once the pause ends, waittm is below zero. If no bingo occurs, Bingodsp then
				// passes on to Payout after one more call.
				waittm -=1.0f;

				if(waittm < 0)   //In
				{
					Settings.state = Settings._GS_Bingochk; //Out.
				}

				updateElse(touchEvents);
				break;
//--------------------------------------------- STATE..5.  PAY OUT
			case Settings._GS_Payout:
				// One credit is paid per update call until paid reaches win, so a win of 120 takes
				// 120 frames to pay out.
				if(Settings.win != 0 && Settings.win > Settings.paid)
				{
					Settings.credit = Settings.addSettings(Settings.credit,1);
					Settings.paid = Settings.addSettings(Settings.paid,1);
					if(Settings.soundEnabled)Assets.pay.play(0.1f);
				}

				if(Settings.win == 0 || Settings.win <= Settings.paid)
				{
					Settings.state = Settings._GS_Gameend;	//next sta
				}

				updateElse(touchEvents);
				break;
//--------------------------------------------- STATE..10.  BINGO PREPARE
			case Settings._GS_Bingochk:
				// A bingo adds a fixed 5000 to the round's win and sets a 200-call display pause
				// with background music.
				if(Settings.reels.chkBingo())
				{
					Settings.win += 5000;
					Settings.mydatasTotal[2] = Settings.addSettings(Settings.mydatasTotal[2], 5000);
					Assets.bgm1.play();
					waittm = 200;
				}
				Settings.state = Settings._GS_Bingodsp;
				updateElse(touchEvents);
				break;
//--------------------------------------------- STATE..11  BINGO TIME WAIT
			case Settings._GS_Bingodsp:
				waittm -=1.0f;
				if(waittm < 0)
				{
					Settings.state = Settings._GS_Payout;
				}
				updateElse(touchEvents);
				break;
//--------------------------------------------- STATE..100
			case Settings._GS_Gameend:
				// The bingo state is cleared and its music stopped here, then the round is saved
				// every time before returning to Gameover.
				if(Settings.reels.chkBingo())
				{
					Settings.reels.clrBingo();
					Assets.bgm1.stop();
				}
				Settings.save(game.getFileIO(), game.getContext());
				Settings.state = Settings._GS_Gameover;
				updateElse(touchEvents);
				break;
		}

	}
	@Override
	public void present(float deltaTime)
	{
		Graphics g = game.getGraphics();
		// Drawing order matters: later calls paint over earlier ones, so highlights, lines and the
		// fade come after the reels.
		g.drawPixmap(Assets.base,0,0);

		//-----------reel base
		g.drawPixmap(Assets.dataseat01,		9,	182,	0,	89,	96,	68);
		g.drawPixmap(Assets.dataseat01,		112,	182,	0,	89,	96,	68);
		g.drawPixmap(Assets.dataseat01,		215,	182,	0,	89,	96,	68);

		g.drawPixmap(Assets.dataseat01,			9,	107,	0,	89,	96,	68);
		g.drawPixmap(Assets.dataseat01,		112,	107,	0,	89,	96,	68);
		g.drawPixmap(Assets.dataseat01,		215,	107,	0,	89,	96,	68);

		g.drawPixmap(Assets.dataseat01,			9,	257,	0,	89,	96,	68);
		g.drawPixmap(Assets.dataseat01,		112,	257,	0,	89,	96,	68);
		g.drawPixmap(Assets.dataseat01,		215,	257,	0,	89,	96,	68);
		//---------------- reels
		g.drawPixmap(Assets.reel,		9,	182, 	0,	Settings.reels.getReelStep(0) -9,	96,	68);
		g.drawPixmap(Assets.reel,		112,	182, 	0,	Settings.reels.getReelStep(1) -9,	96,	68);
		g.drawPixmap(Assets.reel,		215,	182, 	0,	Settings.reels.getReelStep(2) -9,	96,	68);

		g.drawPixmap(Assets.reel,		9,	107, 	0,	Settings.reels.getReelStep(3) -9,	96,	68);
		g.drawPixmap(Assets.reel,		112,	107, 	0,	Settings.reels.getReelStep(4) -9,	96,	68);
		g.drawPixmap(Assets.reel,		215,	107, 	0,	Settings.reels.getReelStep(5) -9,	96,	68);

		g.drawPixmap(Assets.reel,		9,	257, 	0,	Settings.reels.getReelStep(6) -9,	96,	68);
		g.drawPixmap(Assets.reel,		112,	257, 	0,	Settings.reels.getReelStep(7) -9,	96,	68);
		g.drawPixmap(Assets.reel,		215,	257, 	0,	Settings.reels.getReelStep(8) -9,	96,	68);

		g.drawPixmap(Assets.koukoku,		0,	440);
		// The refill countdown is hidden at 50 credits or more, matching creditHelpUp, which holds
		// the timer there.
		if(Settings.credit < 50)drawNumber(g, num2str(Settings.credit_up_tm,2), 196, 378);
		drawNumber(g, num2str(Settings.credit,8), 92, 378);

		if(Settings.win != 0 && (
		   Settings.state == Settings._GS_Hitdisp
		   ||Settings.state == Settings._GS_Payout
		   ||Settings.state == Settings._GS_Bingochk
		   ||Settings.state == Settings._GS_Bingodsp
		   ))
		{
			g.drawPixmap(Assets.dataseat01,	7, 8, 0, 0, 308,	18);
			g.drawPixmap(Assets.dataseat01,	120, 200, 96, 89, 80, 30);
			// Shows win minus paid, so the large number counts down while Payout transfers
			// credits.
			drawWin(g,num2str(Settings.win-Settings.paid, 6), 40,260);
		}

		drawNumber(g,num2str(Settings.win, 6),	110, 341);
		drawNumber(g,num2str(Settings.paid, 6),	110, 359);


	//-----------RAMP
		if(Settings.state==Settings._GS_Hitdisp ||Settings.state==Settings._GS_Payout ||Settings.state==Settings._GS_Bingochk ||Settings.state==Settings._GS_Bingodsp)
		{
			// A nonzero reels.all lights every cell using the x = 175 frame of dataseat01.
			if(Settings.reels.all != 0)	//base out
			{
				g.drawPixmap(Assets.dataseat01,		9,	182,	175,	89,	96,	68);
				g.drawPixmap(Assets.dataseat01,		112,	182,	175,	89,	96,	68);
				g.drawPixmap(Assets.dataseat01,		215,	182,	175,	89,	96,	68);

				g.drawPixmap(Assets.dataseat01,			9,	107,	175,	89,	96,	68);
				g.drawPixmap(Assets.dataseat01,		112,	107,	175,	89,	96,	68);
				g.drawPixmap(Assets.dataseat01,		215,	107,	175,	89,	96,	68);

				g.drawPixmap(Assets.dataseat01,			9,	257,	175,	89,	96,	68);
				g.drawPixmap(Assets.dataseat01,		112,	257,	175,	89,	96,	68);
				g.drawPixmap(Assets.dataseat01,		215,	257,	175,	89,	96,	68);
			}
			// When ct7 is at least 2, only the cells whose stopped symbol is Z_SEVEN are lit.
			if(Settings.reels.ct7 >= 2)
			{
				if(Settings.reels.flreel[0][Settings.reels._FR_STOP_PIC] == Settings.reels.Z_SEVEN) g.drawPixmap(Assets.dataseat01,		9,	182,	175,	89,	96,	68);
				if(Settings.reels.flreel[1][Settings.reels._FR_STOP_PIC] == Settings.reels.Z_SEVEN) g.drawPixmap(Assets.dataseat01,		112,	182,	175,	89,	96,	68);
				if(Settings.reels.flreel[2][Settings.reels._FR_STOP_PIC] == Settings.reels.Z_SEVEN) g.drawPixmap(Assets.dataseat01,		215,	182,	175,	89,	96,	68);

				if(Settings.reels.flreel[3][Settings.reels._FR_STOP_PIC] == Settings.reels.Z_SEVEN) g.drawPixmap(Assets.dataseat01,		9,	107,	175,	89,	96,	68);
				if(Settings.reels.flreel[4][Settings.reels._FR_STOP_PIC] == Settings.reels.Z_SEVEN) g.drawPixmap(Assets.dataseat01,		112,	107,	175,	89,	96,	68);
				if(Settings.reels.flreel[5][Settings.reels._FR_STOP_PIC] == Settings.reels.Z_SEVEN) g.drawPixmap(Assets.dataseat01,		215,	107,	175,	89,	96,	68);

				if(Settings.reels.flreel[6][Settings.reels._FR_STOP_PIC] == Settings.reels.Z_SEVEN) g.drawPixmap(Assets.dataseat01,		9,	257,	175,	89,	96,	68);
				if(Settings.reels.flreel[7][Settings.reels._FR_STOP_PIC] == Settings.reels.Z_SEVEN)g.drawPixmap(Assets.dataseat01,		112,	257,	175,	89,	96,	68);
				if(Settings.reels.flreel[8][Settings.reels._FR_STOP_PIC] == Settings.reels.Z_SEVEN)g.drawPixmap(Assets.dataseat01,		215,	257,	175,	89,	96,	68);
			}
			if(Settings.reels.chkBingo())	//BINGO EFFECT
			{
				// lampMusk/4%2 flips every 4 ticks, so the red overlay on the bingo grid is on for
				// 400 ms and off for 400 ms.
				if(lampMusk/4%2 == 0)
				{
				g.drawRect(241, 333, 65, 65, Color.argb(95, 255,   0,   0));
				}

			}
			// Indices 0 to 2 are horizontal rows at y 215, 140 and 290; 3 and 4 are full-panel
			// overlays; 5 to 7 are vertical columns at x 56, 158 and 260.
			if(Settings.reels.line[ 0] != 0) g.drawPixmap(Assets.dataseat03,	 5, 215,	0, 0, 310,	4);
			if(Settings.reels.line[ 1] != 0) g.drawPixmap(Assets.dataseat03,	 5, 140,	0, 0, 310,	4);
			if(Settings.reels.line[ 2] != 0) g.drawPixmap(Assets.dataseat03,	 5, 290,	0, 0, 310,	4);

			if(Settings.reels.line[ 3] != 0) g.drawPixmap(Assets.dataseat04,	 5, 102,	0, 0, 310,	250);
			if(Settings.reels.line[ 4] != 0) g.drawPixmap(Assets.dataseat05,	 5, 102,	0, 0, 310,	250);
			if(Settings.reels.line[ 5] != 0) g.drawPixmap(Assets.dataseat02,	 56, 100,	0, 0,   4,	250);
			if(Settings.reels.line[ 6] != 0) g.drawPixmap(Assets.dataseat02,	 158, 100,	0, 0,   4,	250);
			if(Settings.reels.line[ 7] != 0) g.drawPixmap(Assets.dataseat02,	 260, 100,	0, 0,   4,	250);

		}

		//		to BINGO

		if(Settings.mydatas7bingoPos[0] != 0)g.drawPixmap(Assets.reel,		241, 354,		5,	1196, 85, 60, 21, 21);
		// The bingo grid cells follow the reel index order: indices 0 to 2 in the middle row (y
		// 354), 3 to 5 on top (y 333) and 6 to 8 on the bottom (y 375).
		if(Settings.mydatas7bingoPos[1] != 0)g.drawPixmap(Assets.reel,		262, 354,		5,	1196, 85, 60, 21, 21);
		if(Settings.mydatas7bingoPos[2] != 0)g.drawPixmap(Assets.reel,		283, 354,		5,	1196, 85, 60, 21, 21);
		if(Settings.mydatas7bingoPos[3] != 0)g.drawPixmap(Assets.reel,		241, 333,		5,	1196, 85, 60, 21, 21);
		if(Settings.mydatas7bingoPos[4] != 0)g.drawPixmap(Assets.reel,		262, 333,		5,	1196, 85, 60, 21, 21);
		if(Settings.mydatas7bingoPos[5] != 0)g.drawPixmap(Assets.reel,		283, 333,		5,	1196, 85, 60, 21, 21);
		if(Settings.mydatas7bingoPos[6] != 0)g.drawPixmap(Assets.reel,		241, 375,		5,	1196, 85, 60, 21, 21);
		if(Settings.mydatas7bingoPos[7] != 0)g.drawPixmap(Assets.reel,		262, 375,		5,	1196, 85, 60, 21, 21);
		if(Settings.mydatas7bingoPos[8] != 0)g.drawPixmap(Assets.reel,		283, 375,		5,	1196, 85, 60, 21, 21);

		// (lampMusk/2)%4 cycles the source x through 0, 70, 140 and 210, changing frame every 200
		// ms.
		g.drawPixmap(Assets.dataseat01,	237, 329, 0+((lampMusk/2)%4)*70, 157, 70, 70);

		if(Settings.state == Settings._GS_Gameover || Settings.state == Settings._GS_Ready)
		{
			// Menu button labels are drawn only in the two states where updateGameover and
			// updateReady accept them.
			g.drawPixmap(Assets.dataseat01,	13, 	406, 		2, 	62, 	80,  26);
			g.drawPixmap(Assets.dataseat01,	105, 	406, 		85, 	62, 	84,  26);
			g.drawPixmap(Assets.dataseat01,	201, 	406, 		172, 	62, 	110,  26);
		}
		if(autoFl==true)g.drawPixmap(Assets.dataseat01, 	5, 	51, 	0,	25, 	52, 	34);

		// lampMusk%8 < 4 blinks this sprite 400 ms on and 400 ms off, only while waiting in Ready.
		if(lampMusk%8 < 4 && Settings.state == Settings._GS_Ready)g.drawPixmap(Assets.dataseat01, 	262, 	51, 	55,	25, 	55, 	35);
		// Black overlay fading in the screen: alpha is 255 at start and 127 at 0.25 s. Capping
		// splash_tm at 0.5 s stops its growth after the fade.
		if(splash_tm < TIME_500MS) g.drawRect(0, 0, 320, 480, Color.argb((int)(255-splash_tm*2*255), 0, 0, 0));
		else splash_tm = TIME_500MS;
	}
	/**
	 * Draws a string with 27x40 digit glyphs from row y = 290 of dataseat01. The digit's value
	 * picks the column, so '7' reads from source x 189. Spaces only advance the pen.
	 */
	public void drawWin(Graphics g, String str, int x, int y)
	{
		int len = str.length();
		for (int i = 0; i < len; i++)
		{
			char character = str.charAt(i);

			if (character == ' ')
			{
				x += 27;
				continue;
			}

			int srcX = 0;
			int srcWidth = 27;
			int srcYwin = 290;
			int anime = character - '0';

			srcX = anime*srcWidth;

			g.drawPixmap(Assets.dataseat01, x, y, srcX, srcYwin, srcWidth, 40);

			x += srcWidth;
		}
}

	/**
	 * Same method as drawWin with 9x14 glyphs starting at source x 126, y 25. For example, '3'
	 * reads from x 153.
	 */
	public void drawNumber(Graphics g,String str, int x, int y)
	{
		int len = str.length();
		for (int i = 0; i < len; i++)
		{
			char character = str.charAt(i);

			if (character == ' ')
			{
				x += 9;
				continue;
			}

			int srcX = 126;
			int srcWidth = 9;
			int srcYnum = 25;
			int anime = character - '0';

			srcX += anime*srcWidth;

			g.drawPixmap(Assets.dataseat01, x, y, srcX, srcYnum, srcWidth, 14);

			x += srcWidth;
		}
	}
	/**
	 * Right-aligns a number by padding it with leading spaces: num2str(42, 6) gives "    42". A
	 * longer number is returned as is, so 1234567 stays 7 characters.
	 */
	public String num2str(int no, int sti)
	{
		String numTxt = "";

		numTxt = numTxt +no;

		// pad with leading spaces to the requested width
		while(true)
		{
			if (numTxt.length() >= sti) break;
			numTxt = " " + numTxt;
		}
		return numTxt;
	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void dispose()
	{
	}
}
