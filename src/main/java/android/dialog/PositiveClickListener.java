/*
 * Button click handler that runs the dialog's positive callback when one is set and then cancels
 * the dialog, which also fires any cancel listener on it.
 */
package android.dialog;

import android.view.View;

public class PositiveClickListener implements android.view.View.OnClickListener {

	final ConfirmDialog dialog;
	
	public PositiveClickListener(ConfirmDialog argDialog) {
		this.dialog = argDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.positiveListener != null) {
			dialog.positiveListener.onPositive();
		}
		dialog.cancel();		
	}
}
