/*
 * Opens the settings screen for CITY and checks that its three categories use the CITY layout and
 * that music starts. It then writes the sound, vibration and music preferences off and back on,
 * and after each write it checks that SoundManager, SoundEffects and the music player follow at
 * once, without the screen being recreated. Last, it checks that the tracker recorded each setting
 * with both values.
 */
package com.nornelio.piggyjump.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.sound.SoundManager;

import com.nornelio.piggyjump.AppFixture;
import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.R;
import com.nornelio.piggyjump.common.Application;
import com.nornelio.piggyjump.common.PremiumState;
import com.nornelio.piggyjump.common.TrackerType;
import com.nornelio.piggyjump.scenario.ScenarioType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SettingsTest extends AppFixture {

	@Test
	public void settingsShowThemedCategoriesAndApplySoundVibrationAndMusicAtOnce() throws Exception {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Every source reports a length of 1000 ms, so the players can be prepared, and each
		// MediaPlayer created is collected in players.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Intent intent = new Intent(context(), SelectSettings.class).putExtra("settingsSCENARIO", ScenarioType.CITY.ordinal());
		SelectSettings settings = start(SelectSettings.class, intent);
		for (String key : new String[] {"category_control", "category_game", "category_display"}) {
			assertEquals(LayoutIds.settings_city, ((PreferenceCategory) settings.getPreferenceScreen().findPreference(key)).getLayoutResource());
		}
		assertTrue(players.get(0).isPlaying());

		// Registers the coin sound under id 1, so playSound(1) below refers to R.raw.coin.
		SoundManager.init(settings, PremiumState.getPackageName(), 2);
		SoundManager.addSound(settings, 1, R.raw.coin);
		// soundPool is a private static field, so it is read by reflection with a null receiver.
		Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		SoundPool sounds = (SoundPool) pool.get(null);
		Vibrator vibrator = (Vibrator) settings.getSystemService(Context.VIBRATOR_SERVICE);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		// commit() writes at once, so the asserts that follow see the new values.
		prefs.edit().putBoolean("game_sound", false).putBoolean("game_vibrate", false).putBoolean("game_music", false).commit();
		SoundManager.playSound(1);
		SoundEffects.vibrate();
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.coin));
		assertFalse(shadowOf(vibrator).isVibrating());
		assertFalse(players.get(0).isPlaying());

		prefs.edit().putBoolean("game_sound", true).putBoolean("game_vibrate", true).putBoolean("game_music", true).commit();
		SoundManager.playSound(1);
		SoundEffects.vibrate();
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.coin));
		assertTrue(shadowOf(vibrator).isVibrating());
		assertTrue(players.get(0).isPlaying());

		List<String> tracked = new ArrayList<String>();
		// Only hits in the "Settings" category count, each turned into action=value; containsAll
		// ignores order and any other hits.
		for (Map<String, String> hit : ((Application) settings.getApplication()).getTracker(TrackerType.APP_TRACKER).getHits()) {
			if ("Settings".equals(hit.get("&ec"))) {
				tracked.add(hit.get("&ea") + "=" + hit.get("&ev"));
			}
		}
		assertTrue(tracked.containsAll(java.util.Arrays.asList("SOUND=0", "VIBRATE=0", "MUSIC=0", "SOUND=1", "VIBRATE=1", "MUSIC=1")));
	}
}
