/*
 * Sets the finished state 6, which onPause keeps as is, then closes the game screen.
 */
package com.nornelio.piggyjump.base;

class ExitListener implements android.dialog.OnNeutralListener {

	final GameControl activity;

	ExitListener(GameControl activity) {
		this.activity = activity;
	}

	// finish activity
	@Override
	public void onNeutral() {
		GameControl.gameState = 6;
		activity.finish();
	}
}
