/*
 * Button click handler that runs the dialog's neutral callback when one is set and then cancels
 * the dialog, which also fires any cancel listener on it.
 */
package android.dialog;

import android.view.View;

public class NeutralClickListener implements android.view.View.OnClickListener {

	final ConfirmDialog dialog;
	
	public NeutralClickListener(ConfirmDialog argDialog) {
		this.dialog = argDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.neutralListener != null) {
			dialog.neutralListener.onNeutral();
		}
		dialog.cancel();		
	}

}
