package com.nornelio.piggyjump.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nornelio.piggyjump.common.PremiumState;

/**
 * Clears the rate reminder first, then opens the market page, then tracks RATE with value 100 and
 * closes the dialog.
 */
class RateYesListener implements View.OnClickListener {
	 
	final RateDialog rateDialog;
	final com.google.android.gms.analytics.Tracker tracker;
	
	RateYesListener(RateDialog rateDialog, com.google.android.gms.analytics.Tracker tracker) {
		 this.rateDialog = rateDialog;
		 this.tracker = tracker;
	}

	@Override
	public void onClick(View view) {
		
		// Disable reminding to rate
		android.prefs.GamePrefs.setRemindToRate(rateDialog.context , PremiumState.getPackageName(), false);
		// Open app page in market
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PremiumState.getPackageName()));
		// Started from the dialog's stored context. Without an app store the page is not opened.
		try {
			rateDialog.context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
		// Engagement Action tracking of RATE
		android.analytics.Analytics.sendEvent(tracker, "Buttons", "RATE", "/Feedback/Rate", 100L);

		rateDialog.cancel();
	 }
}
