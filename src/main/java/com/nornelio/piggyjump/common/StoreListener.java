package com.nornelio.piggyjump.common;

import android.content.Intent;
import android.dialog.OnNegativeListener;
import android.net.Uri;

/**
 * Opens the game's page in the store, from the action button of the buy and premium dialogs.
 */
class StoreListener implements OnNegativeListener {

	final MenuActivity activity;

	StoreListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNegative() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PremiumState.getPackageName())));
	}
}
