package com.nornelio.piggyjump.base;

import android.content.Context;

import com.nornelio.piggyjump.R;
import com.nornelio.piggyjump.common.Logger;

/**
 * Every play and stop call does nothing until initSounds has run.
 */
public class SoundEffects {

    private static boolean initialized = false;

    private static final long[] vibratePattern =
        {0, 40};

    /**
     * The hit sound on slot 0 uses calls b and c, unlike the other sounds, which all use a.
     */
    public static void stopHit() {
        if (initialized) {
            android.f.a_2.b(0);
        }
    }

    /**
     * Slots 0 to 11 registered here must match the numbers used by the methods below. initialized
     * is set only after all twelve are registered.
     */
    public static void initSounds(Context context) {
        Logger.info("[GameSound]", "initSounds - start");
        android.f.a_2.a(context, 0, R.raw.hit);
        android.f.a_2.a(context, 1, R.raw.coin);
        android.f.a_2.a(context, 2, R.raw.epilepsy);
        android.f.a_2.a(context, 3, R.raw.fuel);
        android.f.a_2.a(context, 4, R.raw.gravity_high);
        android.f.a_2.a(context, 5, R.raw.gravity_low);
        android.f.a_2.a(context, 6, R.raw.jump_mini);
        android.f.a_2.a(context, 7, R.raw.jump_super);
        android.f.a_2.a(context, 8, R.raw.light);
        android.f.a_2.a(context, 9, R.raw.poison);
        android.f.a_2.a(context, 10, R.raw.speed_fast);
        android.f.a_2.a(context, 11, R.raw.speed_slow);
        initialized = true;
        Logger.info("[GameSound]", "initSounds - end");
    }

    public static void playHit() {
        if (initialized) {
            android.f.a_2.c(0);
        }
    }

    public static void playCoin() {
        if (initialized) {
            android.f.a_2.a(1);
        }
    }

    public static void playEpilepsy() {
        if (initialized) {
            android.f.a_2.a(2);
        }
    }

    public static void playFuel() {
        if (initialized) {
            android.f.a_2.a(3);
        }
    }

    public static void playGravityHigh() {
        if (initialized) {
            android.f.a_2.a(4);
        }
    }

    public static void playGravityLow() {
        if (initialized) {
            android.f.a_2.a(5);
        }
    }

    public static void playJumpMini() {
        if (initialized) {
            android.f.a_2.a(6);
        }
    }

    public static void playJumpSuper() {
        if (initialized) {
            android.f.a_2.a(7);
        }
    }

    public static void playLight() {
        if (initialized) {
            android.f.a_2.a(8);
        }
    }

    public static void playPoison() {
        if (initialized) {
            android.f.a_2.a(9);
        }
    }

    public static void playSpeedFast() {
        if (initialized) {
            android.f.a_2.a(10);
        }
    }

    public static void playSpeedSlow() {
        if (initialized) {
            android.f.a_2.a(11);
        }
    }

    /**
     * Unlike the sound methods, this call does not check initialized.
     */
    public static void vibrate() {
        android.h.a_2.a(vibratePattern);
    }
}
