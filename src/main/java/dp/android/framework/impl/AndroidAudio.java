/*
 * Turns asset names into playable Music and Sound objects. Each newMusic opens the asset's
 * descriptor and hands it to its own AndroidMusic, while newSound loads the asset into the one
 * SoundPool built here and wraps the returned id together with that pool. Any IOException from
 * opening an asset becomes a RuntimeException that names the file.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import dp.android.framework.Audio;
import dp.android.framework.Music;
import dp.android.framework.Sound;

import java.io.IOException;

/**
 * Music streams through a MediaPlayer each, sounds share one SoundPool. Both read the assets
 * stored uncompressed in the package.
 */
class AndroidAudio implements Audio {
    private final AssetManager assets;
    private final SoundPool soundPool;

    AndroidAudio(Activity activity) {
        // While this activity is in front, the volume keys change the music stream.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Music newMusic(String fileName) {
        // The descriptor closes when the try block ends, so AndroidMusic must read it in its
        // constructor.
        try (AssetFileDescriptor afd = assets.openFd(fileName)) {
            return new AndroidMusic(afd);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    @Override
    public Sound newSound(String fileName) {
        try (AssetFileDescriptor afd = assets.openFd(fileName)) {
            // load returns the id that AndroidSound later passes to play.
            return new AndroidSound(soundPool, soundPool.load(afd, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
