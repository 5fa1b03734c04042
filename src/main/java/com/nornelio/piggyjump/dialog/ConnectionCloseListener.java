/*
 * Closes ConnectionDialog when its OK button is clicked by cancelling the given dialog.
 */
package com.nornelio.piggyjump.dialog;

import android.view.View;

class ConnectionCloseListener implements View.OnClickListener {
	 
	final ConnectionDialog dialog;

	ConnectionCloseListener(ConnectionDialog inputDialog) {
		 dialog = inputDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	 }
}
