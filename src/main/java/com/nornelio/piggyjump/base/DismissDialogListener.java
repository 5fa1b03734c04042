package com.nornelio.piggyjump.base;

/**
 * Dismisses menu dialog 9, restores the saved state, then resets it to 5.
 */
class DismissDialogListener implements android.dialog.OnPositiveListener {

	final GameControl activity;

	DismissDialogListener(GameControl activity) {
		this.activity = activity;
	}

	// dismiss menu dialog and continue last state
	@Override
	public void onPositive() {
		activity.dismissDialog(9);
		GameControl.gameState = GameControl.savedGameState;
		GameControl.savedGameState = 5;
	}
}
