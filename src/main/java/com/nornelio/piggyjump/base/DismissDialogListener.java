package com.nornelio.piggyjump.base;

/**
 * Dismisses menu dialog 9 and restores the saved state. It keeps the saved state for a tutorial
 * dialog still open under the menu, whose ResumeListener restores it next.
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
	}
}
