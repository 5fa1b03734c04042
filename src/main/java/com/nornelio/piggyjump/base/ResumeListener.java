/*
 * Tutorial dismissal: restores the state saved before the dialog opened, then resets the saved
 * state to 5.
 */
package com.nornelio.piggyjump.base;

class ResumeListener implements android.dialog.OnPositiveListener {

	final GameControl activity;

	ResumeListener(GameControl activity) {
		this.activity = activity;
	}

	// continue last state
	@Override
	public void onPositive() {
		GameControl.gameState = GameControl.savedGameState;
		GameControl.savedGameState = 5;
	}
}
