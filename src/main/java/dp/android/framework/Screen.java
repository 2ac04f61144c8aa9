package dp.android.framework;

/**
 * One screen of the game. The frame thread calls update and then present once a frame, deltaTime
 * being the seconds since the previous frame.
 */
public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
