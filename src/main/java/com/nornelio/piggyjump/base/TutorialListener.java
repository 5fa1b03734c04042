/*
 * The menu's negative button opens tutorial dialog 11 without changing the game state.
 */
package com.nornelio.piggyjump.base;

class TutorialListener implements android.dialog.OnNegativeListener {

	final GameControl activity;

	TutorialListener(GameControl activity) {
		this.activity = activity;
	}

	// display tutorial
	@Override
	public void onNegative() {
		activity.showDialog(11);
	}
}
