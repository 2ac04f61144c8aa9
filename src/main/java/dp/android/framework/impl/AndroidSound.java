/*
 * Plays one sound, held by its id, from the shared SoundPool.
 */
package dp.android.framework.impl;

import android.media.SoundPool;

import dp.android.framework.Sound;

class AndroidSound implements Sound {
    private final SoundPool soundPool;
    private final int soundId;

    AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        // The same volume goes to both channels, with priority 0, no loop and normal rate 1.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
