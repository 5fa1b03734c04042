package com.nornelio.piggyjump.base;

/**
 * Sets state 6 before finishing, so that onPause keeps it instead of pausing.
 */
class ExitResultListener implements android.b.e {

	final GameControl activity;

	ExitResultListener(GameControl activity) {
		this.activity = activity;
	}

	// finish activity
	@Override
	public void a() {
		GameControl.gameState = 6;
		activity.finish();
	}
}
