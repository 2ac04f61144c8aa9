package dp.android.framework;

/**
 * A short effect kept in memory.
 */
public interface Sound {
    /**
     * @param volume 0 to 1
     */
    void play(float volume);
}
