/*
 * Singleton wrapper around one SoundPool. init builds the pool and starts loading the click sound,
 * and playClickSound plays it. release frees the pool and nulls it, so later plays are ignored
 * until init runs again.
 */
package com.lzx.base_toolkit.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.lzx.base_toolkit.R;

/** Plays the short click sound; does nothing before init() or after release(). */
public class SoundManager {

    private static volatile SoundManager singleton;

    private SoundPool soundPool;
    private int clickSoundId;

    private SoundManager() {
    }

    public static SoundManager getInstance() {
        if (singleton == null) {
            synchronized (SoundManager.class) {
                if (singleton == null) {
                    singleton = new SoundManager();
                }
            }
        }
        return singleton;
    }

    /** Preloads the click sound. */
    public void init(Context context) {
        // At most two click sounds can overlap; the sonification attributes mark them as short
        // interface feedback.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // load works asynchronously, so a play issued before loading finishes may stay silent.
        clickSoundId = soundPool.load(context.getApplicationContext(), R.raw.toolkit_click, 1);
    }

    public void playClickSound() {
        if (soundPool != null) {
            // Full volume on both channels, priority 1, no loop (0) and normal rate.
            soundPool.play(clickSoundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
