/*
 * Measures frame time over the first 100 frames, clamps the average, stores it in Settings, saves
 * the settings and then switches to RogoScreen. Until then it only draws the background.
 */
package dp.android.Line8_9001;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Screen;

public class BenchMark extends Screen{
    /**
     * Only slots 0 to 99 are ever written or read.
     */
    private float historyDeltaTime[]=new float[1000];
    private int ptHistory=0;
    private float averageDeltaTime=0;
    
    public BenchMark(Game game){
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // The events are fetched and thrown away, so touches and keys during the measurement do
        // nothing.
        game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        
        historyDeltaTime[ptHistory]=deltaTime;
        float sum=0;
        // All 100 slots are summed each frame, so the average is only complete once the hundredth
        // frame is written; for example, 100 frames of 0.02 s sum to 2.0, giving 0.02.
        for(int i=0;i<100;i++){
            sum+=historyDeltaTime[i];
        }
        averageDeltaTime = sum/100.0f;
        
        ptHistory++;
        if(ptHistory > 99){
            ptHistory=0;
            // clamp the measured frame time between 0.016 and 0.048 seconds
            if(averageDeltaTime>0.048f){
                this.averageDeltaTime=0.048f;
            }
            if(this.averageDeltaTime<0.016f){
                this.averageDeltaTime=0.016f;
            }
            Settings.averageDeltaTime=this.averageDeltaTime;
            Settings.save(game.getFileIO(),game.getContext());
            game.setScreen(new RogoScreen(game));
        }
    }


    @Override
    public void present(float deltaTime) {
        Graphics g=game.getGraphics();
        g.drawPixmap(Assets.background, 0, 0);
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
