package dp.android.framework;

/**
 * The game's file access, handed to Settings.load and Settings.save, which open the app's private
 * files through the Context.
 */
public interface FileIO {
}
