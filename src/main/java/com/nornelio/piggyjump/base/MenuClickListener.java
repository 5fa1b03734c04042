/*
 * Pauses the game by saving its current state and setting 5, then opens menu dialog 9, which
 * restores it.
 */
package com.nornelio.piggyjump.base;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

	final GameControl activity;

	MenuClickListener(GameControl activity) {
		this.activity = activity;
	}

	// show menu dialog
	@Override
	public void onClick(View v) {
		GameControl.savedGameState = GameControl.gameState;
		GameControl.gameState = 5;
		activity.showDialog(9);
	}
}
