/*
 * Loads every image, music track and sound effect into the static Assets fields, then loads
 * Settings and hands control to the next screen, all within the first call to update. Which screen
 * comes next depends on Settings.averageDeltaTime. Values from 0.016 to 0.048 inclusive go to
 * RogoScreen, and anything else goes to BenchMark. present and the other lifecycle methods do
 * nothing.
 */
package dp.android.Line8_9001;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super (game);
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        // The background uses RGB565, which has no alpha channel; the images drawn over it use
        // ARGB4444, which keeps one.
        Assets.background = g.newPixmap("background.png",PixmapFormat.RGB565);

        Assets.rogo = g.newPixmap("480_320.png",PixmapFormat.ARGB4444);

        Assets.base = g.newPixmap("base.png",PixmapFormat.ARGB4444);
        // dataseat
        Assets.dataseat01 = g.newPixmap("dataseat01.png",PixmapFormat.ARGB4444);
        Assets.dataseat02 = g.newPixmap("dataseat02.png",PixmapFormat.ARGB4444);
        Assets.dataseat03 = g.newPixmap("dataseat03.png",PixmapFormat.ARGB4444);
        Assets.dataseat04 = g.newPixmap("dataseat04.png",PixmapFormat.ARGB4444);
        Assets.dataseat05 = g.newPixmap("dataseat05.png",PixmapFormat.ARGB4444);
        Assets.lineodds = g.newPixmap("lineodds.png",PixmapFormat.ARGB4444);
        Assets.specialodds01 = g.newPixmap("specialodds_01.png",PixmapFormat.ARGB4444);
        Assets.specialodds02 = g.newPixmap("specialodds_02.png",PixmapFormat.ARGB4444);
        Assets.title = g.newPixmap("title.png",PixmapFormat.ARGB4444);
        Assets.creditshop = g.newPixmap("creditshop.png",PixmapFormat.ARGB4444);
        Assets.mydata1 = g.newPixmap("mydata01.png",PixmapFormat.ARGB4444);
        Assets.mydata2  = g.newPixmap("mydata02.png",PixmapFormat.ARGB4444);
        Assets.koukoku = g.newPixmap("koukoku.png",PixmapFormat.ARGB4444);

        // game
        Assets.reel = g.newPixmap("reel.png",PixmapFormat.ARGB4444);

        // bgm se
        Assets.bgm1 = game.getAudio().newMusic("BGM1_take1_120229.ogg");
        Assets.bgm2 = game.getAudio().newMusic("BGM1_take2_120229.ogg");

		// Both tracks loop at full volume; other screens, such as MydataScreen, start and stop
		// bgm2 through Assets.
		Assets.bgm1.setLooping(true);
		Assets.bgm1.setVolume(1F);

        Assets.bgm2.setLooping(true);
        Assets.bgm2.setVolume(1F);

        Assets.hit1 = game.getAudio().newSound("HIT_01.ogg");
        Assets.hit2 = game.getAudio().newSound("HIT_02.ogg");
        Assets.hit3 = game.getAudio().newSound("HIT_03.ogg");
        Assets.hit4 = game.getAudio().newSound("HIT_04.ogg");

        Assets.pay = game.getAudio().newSound("PAY_01.ogg");

        Assets.se01 = game.getAudio().newSound("SE_01.ogg");
        Assets.se02 = game.getAudio().newSound("SE_02.ogg");
        Assets.start01 = game.getAudio().newSound("START_01.ogg");
        Assets.stop01 = game.getAudio().newSound("STOP_01.ogg");

        // This load has to come before the check below, which reads Settings.averageDeltaTime.
        Settings.load(game.getFileIO(),game.getContext());

        // Example: an average of 0.05 fails the upper bound and opens BenchMark, while 0.02 passes
        // both bounds and opens RogoScreen. The return stops the second setScreen from running as
        // well.
        if (!(Settings.averageDeltaTime <= 0.048F && Settings.averageDeltaTime >= 0.016f))
        {
            game.setScreen (new BenchMark(game));
            // benchmark
            return;
        }

        game.setScreen (new RogoScreen(game));

        return;
    }

    @Override
    public void present(float deltaTime) {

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
