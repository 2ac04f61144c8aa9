/*
 * Pages through three full-screen images: lineodds on page 0, specialodds02 on page 1 and
 * specialodds01 on page 2. update works as in MydataScreen. Timers advance, credits refill once
 * per whole second, and a touch on the left or right half steps the page. Stepping below 0 or
 * above 2 leaves for GameScreen. present draws the image for the page and fades it in from black
 * over the first half second.
 */
package dp.android.Line8_9001;

import android.graphics.Color;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class OddsScreen extends Screen{

	public OddsScreen(Game game) {
		super(game);

	}

	float splash_tm =0;
	int page =0;
	static final float TIME_500MS = 0.5f;
	static final float TIME_1S = 1.0f;
	static float tick1s = TIME_1S;
	float time1s = 0;
	
	@Override
	public void update(float deltaTime) {

		splash_tm += deltaTime;

		    time1s += deltaTime;
		    
		    creditHelpUp();
		    
		    List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();

		    int len = touchEvents.size();
		    for (int i = 0; i < len; i++)
		    {
		            Input.TouchEvent event = touchEvents.get(i);
		            // only touch down
		            if (event.type != Input.TouchEvent.TOUCH_DOWN) continue; 

		            if (inBounds(event, 0,0, 160,480)) {
		                    page --;
		                	if( page < 0 )
		                	{
		            			game.setScreen(new GameScreen(game));
		            			if( Settings.soundEnabled )
		            			Assets.se02.play(1.0f);
		                	}
		                	else
		                	{
		            			if( Settings.soundEnabled )
		            			Assets.se01.play(1.0f);
		                	}
		                    return;
		            }

		          if (inBounds(event, 160,0, 160,480)) {
		                page ++;
		            	// With three pages the upper limit is 2; a right-half touch on page 2
		            	// leaves the screen.
		            	if( page > 2 )
		            	{  
		        			game.setScreen(new GameScreen(game));
	            			if( Settings.soundEnabled )
		        			Assets.se02.play(1.0f);
		            	}
		            	else
		            	{
        			if( Settings.soundEnabled )
	        			Assets.se01.play(1.0f);
		            	}
		            	
		                return;
		         }

		    }

		    return;
		    
	}

	  /**
	   * Strict bounds: a touch must lie between x+1 and x+width-2 and between y+1 and y+height-2.
	   */
	  private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height)
	{
        if( event.x > x && event.x < x + width - 1 &&
            event.y > y && event.y < y + height - 1)
                    return true;
            else
                    return false; 
	}
	
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

        switch( page ) {
        case 0:
    		g.drawPixmap(Assets.lineodds, 0, 0 );
        	break;
        case 1:
    		g.drawPixmap(Assets.specialodds02, 0, 0 );
        	break;
        case 2:
        	g.drawPixmap(Assets.specialodds01, 0, 0 );
        	break;
        }
		float a;

		// フェードイン
		if( splash_tm < TIME_500MS )
		{
		
			// Example: at splash_tm 0.1 the alpha is 255 - 0.2 * 255 = 204, so the image is still
			// mostly dark.
			a = 255-((splash_tm*2)*255.0f);

			g.drawRect(0,0,320,480, Color.argb( (int)a, 0, 0, 0));
		} else {
			splash_tm = TIME_500MS;
		}
		

		return;
		
	}
	
	  /**
	   * Same refill as in MydataScreen, so a change to the rate or the 50-credit cap has to be
	   * made in both.
	   */
	  private void creditHelpUp()
	   {
		   while( time1s > tick1s ) {
			   time1s -= tick1s;
			   Settings.credit_up_tm--;
			   if( Settings.credit < 50 && Settings.credit_up_tm <= 0 ){
				   Settings.credit_up_tm = 30;
				   Settings.credit = Settings.addSettings( Settings.credit,1);
				    // Saves only in the gameover and ready states.
				    if( Settings.state == Settings._GS_Gameover ||
				    	Settings.state == Settings._GS_Ready)
				    	Settings.save(game.getFileIO(),game.getContext());
			   } else if( Settings.credit >= 50 ) Settings.credit_up_tm = 30;
		   }
		   return;
	   }

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		if (Settings.soundEnabled)
			Assets.bgm2.play();		
	}

	@Override
	public void dispose() {
		Assets.bgm2.stop();
	}

}
