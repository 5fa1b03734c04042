package com.nornelio.piggyjump.common;

import android.os.AsyncTask;
import android.prefs.GamePrefs;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.database.GameDatabase;
import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioType;

import java.util.Random;

/**
 * Loads every level's lock and tutorial state, best score and icon, and the coins, off the UI
 * thread, then shows them. The theme scenario is chosen before, on the UI thread, when there is none
 * yet.
 */
public class LevelLoadTask extends AsyncTask<Void, Void, Integer> {

	private final MenuActivity activity;

	public LevelLoadTask(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * display_theme "1" takes a random scenario, "2" the last one played, any other the gallery's
	 * first selection.
	 */
	@Override
	protected void onPreExecute() {
		if (MenuActivity.currentScreen == null) {
			String theme = GamePrefs.getDisplayTheme(activity, PremiumState.getPackageName());
			int position = 1;
			if (theme.equals("1")) {
				position = new Random().nextInt(ScenarioType.values().length);
			} else if (theme.equals("2")) {
				position = GameDatabase.readLastLevel(activity, position);
			}
			MenuActivity.currentScreen = Scenario.create(activity, ScenarioType.values()[position], true);
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		for (int i = 0; i < MenuActivity.levelItems.size(); i++) {
			activity.loadLevel(activity, i);
		}
		// level 0 keeps the coins
		return GameDatabase.readBestRecord(activity, 0);
	}

	@Override
	protected void onPostExecute(Integer coins) {
		activity.levelsLoaded = true;
		activity.coins = coins;
		if (activity.coinsView != null) {
			activity.coinsView.setText("" + activity.coins);
		}
		activity.updateScoreText(MenuActivity.currentScreen.getTypeOrdinal(), MenuActivity.currentScreen.getDescriptionResId());
		View gallery = activity.findViewById(ViewIds.gallery);
		if (gallery instanceof AdapterView) {
			((BaseAdapter) ((AdapterView) gallery).getAdapter()).notifyDataSetChanged();
		}
	}
}
