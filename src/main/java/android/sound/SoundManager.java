/*
 * Static wrapper around one SoundPool that maps caller ids to loaded sample ids and plays them at
 * a volume captured during init. init must run before addSound or play, and addSound must run
 * before the matching play, because playback looks the id up in the map.
 */
package android.sound;

import android.content.Context;
import android.log.LogHelper;
import android.media.AudioManager;
import android.media.SoundPool;
import android.prefs.GamePrefs;

import java.util.HashMap;

public class SoundManager {

	private static HashMap<Integer, Integer> sounds = null;
	private static AudioManager audioManager = null;
	private static SoundPool soundPool = null;
	private static boolean enabled = true;
	private static float volume = 0;

	/**
	 * Repeated calls keep the existing pool and map but refresh the enabled flag and the volume.
	 * The volume is the music stream's current level over its maximum, so 6 of 15 gives 0.4.
	 */
	public static void init(Context context, String name, int maxStreams) {
		LogHelper.verbose("[SoundManager]", "initSounds(" + name + ", " + maxStreams + ")");
		if (audioManager == null) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}
		if (soundPool == null) {
			soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
		}
		if (sounds == null) {
			sounds = new HashMap<Integer, Integer>();
		}

		enabled = GamePrefs.isGameSound(context, name);
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volume = volume / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	public static void setEnabled(boolean value) {
		enabled = value;
	}

	/**
	 * Does nothing before init; adding an id again replaces its earlier sample id in the map.
	 */
	public static void addSound(Context context, int id, int resourceId) {
		LogHelper.verbose("[SoundManager]", "addSound(" + id + ", " + resourceId + ")");
		if (soundPool != null) {
			sounds.put(id, soundPool.load(context, resourceId, 1));
		}
	}

	public static int playSound(int id) {
		return play(id, volume, 0);
	}

	// Starts an endless loop at zero volume, regardless of the enabled flag
	public static int playLooped(int id) {
		int result = 0;
		if (soundPool != null) {
			result = soundPool.play(sounds.get(id), 0, 0, 1, -1, 1f);
		}
		return result;
	}

	public static void stopSound(int streamId) {
		if (soundPool != null) {
			soundPool.stop(streamId);
		}
	}

	private static int play(int id, float vol, int repeat) {
		int result = 0;
		if (enabled && (soundPool != null)) {
			result = soundPool.play(sounds.get(id), vol, vol, 1, repeat, 1f);
		}
		return result;
	}
}
