/*
 * Draws the credit shop with a half-second fade-in from black. A touch on one of four buttons
 * requests the matching product ID and then returns to GameScreen, and a touch on the bottom strip
 * returns without buying. While open, the screen keeps running the shared credit refill timer in
 * Settings.
 */
package dp.android.Line8_9001;

import android.graphics.Color;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class CoinshopScreen extends Screen{
    float splash_tm=0;
    static final float TIME_1S=1.0f;
    static final float TIME_500MS=0.5f;
    static float  tick1s=TIME_1S;
    /**
     * Holds seconds not yet used by creditHelpUp, which takes them away one whole tick at a time.
     */
    float time1s=0;
    
    public CoinshopScreen(Game game){
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        splash_tm+=deltaTime;
        time1s+=deltaTime;
        creditHelpUp();
        List<Input.TouchEvent> touchEvent = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len=touchEvent.size();
        for(int i=0;i<len;i++){
            Input.TouchEvent event=touchEvent.get(i);
            if(event.type == Input.TouchEvent.TOUCH_DOWN){
                // On the 320x480 layout, the strip from y 380 down goes back, and the area above
                // it is a two-by-two grid of buy buttons.
                if(inBounds(event,0,380,320,100)){
                    game.setScreen(new GameScreen(game));
                    if(Settings.soundEnabled){
                        Assets.se02.play(1.0f);
                    }
                    // Returning right after the switch keeps the rest of this frame's events from
                    // being handled here.
                    return;
                }else if(inBounds(event,0,80,160,125)){
                    game.onBuyButtonClicked(Consts.SKU_1);
                    game.setScreen(new GameScreen(game));
                    return;
                }else if(inBounds(event,160,80,160,125)){
                    game.onBuyButtonClicked(Consts.SKU_2);
                    game.setScreen(new GameScreen(game));
                    return;
                }else if(inBounds(event,0,210,160,160)){
                    game.onBuyButtonClicked(Consts.SKU_3);
                    game.setScreen(new GameScreen(game));
                    return;
                }else if(inBounds(event,160,210,160,160)){
                    game.onBuyButtonClicked(Consts.SKU_4);
                    game.setScreen(new GameScreen(game));
                    return;
                }
            }
        }
    }
    /**
     * The checks are strict and one is subtracted from the size, so edges miss: x 0 with width 160
     * accepts x 1 to 158.
     */
    private boolean inBounds(Input.TouchEvent event, int x,int y,int width,int height){
        return event.x > x && event.x < x + width-1 && event.y>y && event.y < y+height-1;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g=game.getGraphics();
        g.drawPixmap(Assets.creditshop, 0, 0);
        // fade in from black during the first half second
        if(splash_tm < TIME_500MS){
            // Alpha falls from 255 to 0; at splash_tm 0.25 it is 255 - 127.5, cast to 127.
            int col=(int) (255-splash_tm*2*255);
            g.drawRect(0, 0, 320, 480, Color.argb(col, 0, 0, 0));
        }else{
            splash_tm=TIME_500MS;
        }
    }


    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        if(Settings.soundEnabled){
            Assets.bgm2.play();
        }
    }

    @Override
    public void dispose() {
        Assets.bgm2.stop();
    }
    // adds one credit every 30 seconds while credit is below 50
    private void creditHelpUp(){
        // The loop lets a long frame count several ticks: 2.5 s with nothing carried over gives
        // two ticks and keeps 0.5.
        while(time1s > tick1s){
            time1s-=tick1s;
            Settings.credit_up_tm--;
            if(Settings.credit < 50 && Settings.credit_up_tm <=0 ){
                Settings.credit_up_tm=30;
                Settings.credit=Settings.addSettings(Settings.credit, 1);
                // Settings are written to storage only in the game-over or ready state; otherwise
                // the new credit stays in memory.
                if((Settings.state == Settings._GS_Gameover) || (Settings.state == Settings._GS_Ready)){
                    Settings.save(game.getFileIO(),game.getContext());
                }
            }else if(Settings.credit >= 50){
                // The countdown restarts while credit is at or above 50, so refilling starts about
                // 30 ticks after credit drops below it.
                Settings.credit_up_tm=30;
            }
        }
    }
}
