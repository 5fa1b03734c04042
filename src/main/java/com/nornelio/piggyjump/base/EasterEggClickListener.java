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

	final SelectScenario scenario;

	EasterEggClickListener(SelectScenario scenario) {
		this.scenario = scenario;
	}

	@Override
	public void onClick(View v) {

		scenario.coinTaps++;
		if (scenario.coinTaps >= 5) {
			int coinCounter = android.prefs.GamePrefs.getCoinCount(scenario.getBaseContext(), PremiumState.getPackageName());
			// Rewards depend on the stored counter: 0 → 10, 1 → 50, 2 → 100, 3 → 500. At 4 the
			// reward is -660, which takes back the full 10 + 50 + 100 + 500 = 660. From 5 on
			// nothing is granted.
			if (coinCounter < 5) {
				Map<String, String> params = new HashMap<String, String>();
				String greedyMessage = "";
				int coinIncrease = 0;
				switch (coinCounter) {
					case 0:
						coinIncrease = 10;
						break;
					case 1:
						coinIncrease = 50;
						break;
					case 2:
						coinIncrease = 100;
						greedyMessage += scenario.getText(StatusIds.easter_egg_coins_greedy_warning);
						break;
					case 3:
						coinIncrease = 500;
						greedyMessage += scenario.getText(StatusIds.easter_egg_coins_greedy_warning);
						break;
					case 4:
						coinIncrease = -660;
						break;
				}
				if (coinCounter == 4) {
					GameDatabase.addRecord(scenario.getBaseContext(), 0, coinIncrease);
					Toast.makeText(
							scenario.getBaseContext(),
							scenario.getText(StatusIds.easter_egg_coins_greedy1) + " " + Math.abs(coinIncrease) + " "
									+ scenario.getText(StatusIds.easter_egg_coins_greedy2), Toast.LENGTH_LONG).show();
					Logger.warn("[SelectScenario]", "easter egg: coins - greedy level");
					params.put("Level", "GREEDY");
				} else {
					GameDatabase.addRecord(scenario.getBaseContext(), 0, coinIncrease);
					Toast.makeText(
							scenario.getBaseContext(),
							scenario.getText(StatusIds.easter_egg_coins1) + " " + coinIncrease + " "
									+ scenario.getText(StatusIds.easter_egg_coins2) + " " + greedyMessage,
							Toast.LENGTH_LONG).show();
					Logger.warn("[SelectScenario]", "easter egg: coins - level " + coinCounter);
					params.put("Level", "" + coinCounter);
				}
				scenario.coins += coinIncrease;
				// The coin total shown is never negative.
				if (scenario.coins < 0) {
					scenario.coins = 0;
				}
				if (scenario.coinsView != null) {
					scenario.coinsView.setText("" + scenario.coins);
				}
				android.analytics.Analytics.sendScreen(scenario.appTracker, "/EasterEgg/Coins");
			}
			// Incremented on every fifth tap, even after rewards have stopped.
			android.prefs.GamePrefs.setCoinCount(scenario.getBaseContext(), PremiumState.getPackageName(), ++coinCounter);
			scenario.coinTaps = 0;
		}

		Logger.warn("[SelectScenario]", "easter egg: ");
	};
}
