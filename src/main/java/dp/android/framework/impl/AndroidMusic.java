/*
 * Wraps one MediaPlayer for an asset track. The constructor prepares it, and play starts it unless
 * it is already playing. stop leaves the player needing another prepare, which the prepared flag
 * records, so the next play prepares first and the track starts from the beginning.
 */
package dp.android.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import dp.android.framework.Music;

import java.io.IOException;

class AndroidMusic implements Music {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /** A stopped player has to be prepared again before it can start. */
    private boolean prepared;

    AndroidMusic(AssetFileDescriptor afd) throws IOException {
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        mediaPlayer.prepare();
        prepared = true;
    }

    @Override
    public synchronized void play() {
        // Calling play again during playback does nothing instead of restarting the track.
        if (mediaPlayer.isPlaying())
            return;
        try {
            if (!prepared) {
                mediaPlayer.prepare();
                prepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't prepare music", e);
        }
    }

    @Override
    public synchronized void stop() {
        mediaPlayer.stop();
        prepared = false;
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }
}
