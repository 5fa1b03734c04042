/*
 * Loads twelve sound clips into SoundManager slots 0 to 11, plays them by slot, and triggers a
 * short vibration. Every play and stop method does nothing until initSounds has run, since
 * initialized is only set after the last clip is added.
 */
package com.nornelio.piggyjump.base;

import android.content.Context;

import com.nornelio.piggyjump.R;
import com.nornelio.piggyjump.common.Logger;

public class SoundEffects {

    private static boolean initialized = false;

    /**
     * Passed as the pattern to Vibration.vibrate.
     */
    private static final long[] vibratePattern =
        {0, 40};

    /**
     * The hit sound on slot 0 uses stopSound and playLooped, unlike the other sounds, which all use playSound.
     */
    public static void stopHit() {
        if (initialized) {
            android.sound.SoundManager.stopSound(0);
        }
    }

    /**
     * Slot numbers here must match the ones the play methods use; e.g. playCoin plays slot 1,
     * which is loaded from R.raw.coin. Calling this again calls addSound once more for each slot.
     */
    public static void initSounds(Context context) {
        Logger.info("[GameSound]", "initSounds - start");
        android.sound.SoundManager.addSound(context, 0, R.raw.hit);
        android.sound.SoundManager.addSound(context, 1, R.raw.coin);
        android.sound.SoundManager.addSound(context, 2, R.raw.epilepsy);
        android.sound.SoundManager.addSound(context, 3, R.raw.fuel);
        android.sound.SoundManager.addSound(context, 4, R.raw.gravity_high);
        android.sound.SoundManager.addSound(context, 5, R.raw.gravity_low);
        android.sound.SoundManager.addSound(context, 6, R.raw.jump_mini);
        android.sound.SoundManager.addSound(context, 7, R.raw.jump_super);
        android.sound.SoundManager.addSound(context, 8, R.raw.light);
        android.sound.SoundManager.addSound(context, 9, R.raw.poison);
        android.sound.SoundManager.addSound(context, 10, R.raw.speed_fast);
        android.sound.SoundManager.addSound(context, 11, R.raw.speed_slow);
        // Set only after every addSound returns, so an exception during loading leaves every play
        // method silent.
        initialized = true;
        Logger.info("[GameSound]", "initSounds - end");
    }

    public static void playHit() {
        if (initialized) {
            android.sound.SoundManager.playLooped(0);
        }
    }

    /**
     * The remaining play methods share one pattern: check initialized, then call playSound on the
     * slot given in initSounds.
     */
    public static void playCoin() {
        if (initialized) {
            android.sound.SoundManager.playSound(1);
        }
    }

    public static void playEpilepsy() {
        if (initialized) {
            android.sound.SoundManager.playSound(2);
        }
    }

    public static void playFuel() {
        if (initialized) {
            android.sound.SoundManager.playSound(3);
        }
    }

    public static void playGravityHigh() {
        if (initialized) {
            android.sound.SoundManager.playSound(4);
        }
    }

    public static void playGravityLow() {
        if (initialized) {
            android.sound.SoundManager.playSound(5);
        }
    }

    public static void playJumpMini() {
        if (initialized) {
            android.sound.SoundManager.playSound(6);
        }
    }

    public static void playJumpSuper() {
        if (initialized) {
            android.sound.SoundManager.playSound(7);
        }
    }

    public static void playLight() {
        if (initialized) {
            android.sound.SoundManager.playSound(8);
        }
    }

    public static void playPoison() {
        if (initialized) {
            android.sound.SoundManager.playSound(9);
        }
    }

    public static void playSpeedFast() {
        if (initialized) {
            android.sound.SoundManager.playSound(10);
        }
    }

    public static void playSpeedSlow() {
        if (initialized) {
            android.sound.SoundManager.playSound(11);
        }
    }

    /**
     * Not gated by initialized, so it runs even before initSounds.
     */
    public static void vibrate() {
        android.vibration.Vibration.vibrate(vibratePattern);
    }
}
