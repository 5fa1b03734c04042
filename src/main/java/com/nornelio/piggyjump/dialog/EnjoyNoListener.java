/*
 * Handles the NO button of EnjoyDialog. It turns off the rate reminder in GamePrefs, sends a
 * Buttons/NO event labelled /Feedback/Enjoy with value 0 through the given tracker, and then
 * cancels the dialog.
 */
package com.nornelio.piggyjump.dialog;

import android.view.View;

import com.nornelio.piggyjump.common.PremiumState;

class EnjoyNoListener implements View.OnClickListener {
	 
	final EnjoyDialog enjoyDialog;
	final com.google.android.gms.analytics.Tracker tracker;

	EnjoyNoListener(EnjoyDialog enjoyDialog, com.google.android.gms.analytics.Tracker tracker) {
		 this.enjoyDialog = enjoyDialog;
		 this.tracker = tracker;
	}

	@Override
	public void onClick(View view) {
		
		// Disable reminding to rate
		android.prefs.GamePrefs.setRemindToRate(enjoyDialog.context , PremiumState.getPackageName(), false);
		// Engagement Action tracking of NO
		android.analytics.Analytics.sendEvent(tracker, "Buttons", "NO", "/Feedback/Enjoy", 0L);
		
		enjoyDialog.cancel();
	 }
}
