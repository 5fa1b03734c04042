/*
 * Result dialog restart: resends the game screen to analytics, sets state 1 and resets the saved
 * state to 5.
 */
package com.nornelio.piggyjump.base;

class RestartListener implements android.dialog.OnNegativeListener {

	final GameControl activity;

	RestartListener(GameControl activity) {
		this.activity = activity;
	}

	// reset game state
	@Override
	public void onNegative() {
		android.analytics.Analytics.sendScreen(activity.globalTracker, "PiggyJump/GameControl");
		GameControl.gameState = 1;
		GameControl.savedGameState = 5;
	}
}
