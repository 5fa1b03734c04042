/*
 * Closes AboutDialog when its OK button is clicked by cancelling the given dialog.
 */
package com.nornelio.piggyjump.dialog;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {
	 
	final AboutDialog dialog;

	AboutCloseListener(AboutDialog inputDialog) {
		 dialog = inputDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	 }
}
