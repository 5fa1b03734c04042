/*
 * The result dialog's positive button records finished state 6 and closes the game screen.
 */
package com.nornelio.piggyjump.base;

class ExitResultListener implements android.dialog.OnPositiveListener {

	final GameControl activity;

	ExitResultListener(GameControl activity) {
		this.activity = activity;
	}

	// finish activity
	@Override
	public void onPositive() {
		GameControl.gameState = 6;
		activity.finish();
	}
}
