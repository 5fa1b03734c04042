/*
 * Button click handler that runs the dialog's negative callback when one is set and then cancels
 * the dialog, which also fires any cancel listener on it.
 */
package android.dialog;

import android.view.View;

public class NegativeClickListener implements android.view.View.OnClickListener {

	final ConfirmDialog dialog;
	
	public NegativeClickListener(ConfirmDialog argDialog) {
		this.dialog = argDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.negativeListener != null) {
			dialog.negativeListener.onNegative();
		}
		dialog.cancel();		
	}

}
