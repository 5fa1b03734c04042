/*
 * Saves control type "1" through GamePrefs, keyed by the PremiumState package name and using the
 * dialog's context, then cancels the ControlDialog.
 */
package com.nornelio.piggyjump.dialog;

import android.view.View;

import com.nornelio.piggyjump.common.PremiumState;

class ControlAccelerometerListener implements View.OnClickListener {
	 
	final ControlDialog dialog;

	ControlAccelerometerListener(ControlDialog inputDialog) {
		 dialog = inputDialog;
	}

	@Override
	public void onClick(View view) {
		
		android.prefs.GamePrefs.setControlType(dialog.context, PremiumState.getPackageName(), "1");
		dialog.cancel();
	 }
}
