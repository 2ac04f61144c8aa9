package dp.android.framework;

/**
 * Loads music and sound effects from the assets.
 */
public interface Audio {
    Music newMusic(String fileName);

    Sound newSound(String fileName);
}
