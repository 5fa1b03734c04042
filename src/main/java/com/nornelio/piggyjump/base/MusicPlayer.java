/*
 * Plays the game's looping music through one MediaPlayer per track id, cached in a static map.
 * play reads the stream volume and the saved music setting and starts track 1; pause pauses every
 * playing player and remembers the current track; resume asks for id 0, which maps to that
 * remembered track. currentTrack is -1 while nothing plays, and switchTrack refuses a new track
 * while one is current unless forced.
 */
package com.nornelio.piggyjump.base;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.prefs.GamePrefs;

import com.nornelio.piggyjump.R;
import com.nornelio.piggyjump.common.Logger;
import com.nornelio.piggyjump.common.PremiumState;

import java.util.HashMap;

public class MusicPlayer {

    private static AudioManager audioManager = null;

    /**
     * Current over maximum music stream volume, from 0 to 1; it is applied only when a player is
     * first created.
     */
    private static float volume = 0.0f;

    private static HashMap<Integer, MediaPlayer> players = new HashMap<Integer, MediaPlayer>();

    private static boolean enabled = true;

    private static int currentTrack = -1;

    private static int lastTrack = -1;

    /**
     * Set status of the music enabled/disabled.
     * 
     * @param enabled true when music should be played, otherwise False
     */
    public static void setEnabled(boolean enabled) {
        MusicPlayer.enabled = enabled;
    }

    public static void pause() {
        for (MediaPlayer player : players.values()) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
        // Only a real track is remembered, so pausing twice keeps lastTrack instead of overwriting
        // it with -1.
        if (currentTrack != -1) {
            lastTrack = currentTrack;
        }
        currentTrack = -1;
    }

    public static void resume(Context context) {
        if (enabled) {
            playTrack(context, 0);
        }
    }

    /**
     * Starts the music at the stream's volume, when the saved game_music setting allows it.
     */
    public static void play(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        // E.g. stream volume 6 of maximum 15 gives 0.4; casting to float before dividing keeps the
        // result from truncating to 0.
        volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Overwrites whatever setEnabled stored earlier.
        enabled = GamePrefs.isGameMusic(context, PremiumState.getPackageName());
        if (enabled) {
            playTrack(context, 1);
        }
    }

    private static void playTrack(Context context, int resId) {
        switchTrack(context, resId, false);
    }

    private static void switchTrack(Context context, int resId, boolean force) {
        if (force == false) {
            if (currentTrack > -1) {
                return;
            }
        }
        // track 0 resumes the last played track
        if (resId == 0) {
            // If nothing has played yet, lastTrack is -1, which equals currentTrack, so the check
            // below returns without starting anything.
            resId = lastTrack;
        }
        if (currentTrack == resId) { // the requested track is already the current one
            return;
        }
        // Only reachable with force true, because a non-forced call with a current track has
        // already returned above.
        if (currentTrack != -1) {
            lastTrack = currentTrack;
            pause();
        }
        currentTrack = resId;
        // A cached player is restarted rather than recreated, so it keeps the volume it was
        // created with.
        MediaPlayer player = players.get(resId);
        if (player != null) {
            if (player.isPlaying() == false) {
                player.start();
            }
        } else {
            switch (resId) {
                case 1:
                    player = MediaPlayer.create(context, R.raw.music);
                    // On failure nothing is cached, but currentTrack already holds resId, so later
                    // non-forced requests return early until pause runs.
                    if (player == null) {
                        Logger.error("[GameMusic]", "player not created successfully");
                    } else {
                        players.put(resId, player);
                        player.setVolume(volume, volume);
                        try {
                            player.setLooping(true);
                            player.start();
                        } catch (Exception ex) {
                            Logger.error("[GameMusic]", "exception: " + ex.getMessage());
                        }
                    }
                    break;
                default:
                    Logger.error("[GameMusic]", "unsupported music [" + resId + "]");
            }
        }
    }
}
