package com.nornelio.piggyjump.common;

import android.dialog.OnPositiveListener;

/**
 * Opens the rate dialog from the YES of the enjoy dialog.
 */
class RateListener implements OnPositiveListener {

	final MenuActivity activity;

	RateListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositive() {
		activity.showDialog(7);
	}
}
