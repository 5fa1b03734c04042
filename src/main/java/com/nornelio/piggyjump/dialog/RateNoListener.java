/*
 * Handles the NO button of RateDialog. It turns off the rate reminder in GamePrefs, sends a
 * Buttons/NO event labelled /Feedback/Rate with value 0 through the given tracker, and then
 * cancels the dialog.
 */
package com.nornelio.piggyjump.dialog;

import android.view.View;

import com.nornelio.piggyjump.common.PremiumState;

class RateNoListener implements View.OnClickListener {
	 
	final RateDialog rateDialog;
	final com.google.android.gms.analytics.Tracker tracker;
	
	RateNoListener(RateDialog rateDialog, com.google.android.gms.analytics.Tracker tracker) {
		 this.rateDialog = rateDialog;
		 this.tracker = tracker;
	}

	@Override
	public void onClick(View view) {
		
		// Disable reminding to rate
		android.prefs.GamePrefs.setRemindToRate(rateDialog.context , PremiumState.getPackageName(), false);
		// Engagement Action tracking of NO
		android.analytics.Analytics.sendEvent(tracker, "Buttons", "NO", "/Feedback/Rate", 0L);

		rateDialog.cancel();
	 }
}
