/*
 * Turns repeated taps into a coin reward whose size depends on how many times the egg has already
 * fired, a count kept in game preferences per package. Each firing records the change in the
 * database, shows a toast, updates the on-screen balance and sends an analytics screen, then
 * stores the incremented count.
 */
package com.nornelio.piggyjump.base;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.database.GameDatabase;
import com.nornelio.piggyjump.common.Logger;
import com.nornelio.piggyjump.common.PremiumState;

/**
 * Counts taps in coinTaps. Every fifth tap grants a reward and resets the count.
 */
class EasterEggClickListener implements View.OnClickListener {

	final SelectScenario activity;

	EasterEggClickListener(SelectScenario activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// coinTaps lives on the activity, so the count carries across clicks until it is reset
		// below.
		activity.coinTaps++;
		if (activity.coinTaps >= 5) {
			// Stored firings so far; coins change only for firings 0 to 4.
			int coinCounter = android.prefs.GamePrefs.getCoinCount(activity.getBaseContext(), PremiumState.getPackageName());
			if (coinCounter < 5) {
				Map<String, String> params = new HashMap<String, String>();
				String greedyMessage = "";
				int coinIncrease = 0;
				// Firing 4 takes back 660, the sum of the earlier 10 + 50 + 100 + 500.
				switch (coinCounter) {
					case 0:
						coinIncrease = 10;
						break;
					case 1:
						coinIncrease = 50;
						break;
					case 2:
						coinIncrease = 100;
						greedyMessage += activity.getText(StatusIds.easter_egg_coins_greedy_warning);
						break;
					case 3:
						coinIncrease = 500;
						greedyMessage += activity.getText(StatusIds.easter_egg_coins_greedy_warning);
						break;
					case 4:
						coinIncrease = -660;
						break;
				}
				if (coinCounter == 4) {
					GameDatabase.addRecord(activity.getBaseContext(), 0, coinIncrease);
					Toast.makeText(
							activity.getBaseContext(),
							activity.getText(StatusIds.easter_egg_coins_greedy1) + " " + Math.abs(coinIncrease) + " "
									+ activity.getText(StatusIds.easter_egg_coins_greedy2), Toast.LENGTH_LONG).show();
					Logger.warn("[SelectScenario]", "easter egg: coins - greedy level");
					params.put("Level", "GREEDY");
				} else {
					GameDatabase.addRecord(activity.getBaseContext(), 0, coinIncrease);
					Toast.makeText(
							activity.getBaseContext(),
							activity.getText(StatusIds.easter_egg_coins1) + " " + coinIncrease + " "
									+ activity.getText(StatusIds.easter_egg_coins2) + " " + greedyMessage,
							Toast.LENGTH_LONG).show();
					Logger.warn("[SelectScenario]", "easter egg: coins - level " + coinCounter);
					params.put("Level", "" + coinCounter);
				}
				// The in-memory balance is clamped at zero, since the -660 can exceed the coins
				// held.
				activity.coins += coinIncrease;
				if (activity.coins < 0) {
					activity.coins = 0;
				}
				if (activity.coinsView != null) {
					activity.coinsView.setText("" + activity.coins);
				}
				android.analytics.Analytics.sendScreen(activity.appTracker, "/EasterEgg/Coins");
			}
			// Incremented even after firing 4, so each later fifth tap changes no coins.
			android.prefs.GamePrefs.setCoinCount(activity.getBaseContext(), PremiumState.getPackageName(), ++coinCounter);
			activity.coinTaps = 0;
		}

		Logger.warn("[SelectScenario]", "easter egg: ");
	};
}
