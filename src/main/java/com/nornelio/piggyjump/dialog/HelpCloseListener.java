/*
 * Closes HelpDialog when its OK button is clicked by cancelling the given dialog.
 */
package com.nornelio.piggyjump.dialog;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {
	 
	final HelpDialog dialog;

	HelpCloseListener(HelpDialog inputDialog) {
		 dialog = inputDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	 }
}
