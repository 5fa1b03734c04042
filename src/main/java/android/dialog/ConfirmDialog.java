/*
 * A dialog with no title, cancelable or not, that stores optional positive, negative and neutral
 * callbacks. The click listener classes in this package read these package-private fields, run the
 * matching callback, then cancel the dialog.
 */
package android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class ConfirmDialog extends Dialog {

	OnPositiveListener positiveListener;
	OnNegativeListener negativeListener;
	OnNeutralListener neutralListener;
	
	public ConfirmDialog(Context context, boolean cancelable) {
		super(context, com.nornelio.piggyjump.R.style.DialogTheme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(cancelable);
	}
	
	public void setPositiveListener(OnPositiveListener listener) {
		this.positiveListener = listener;
	}

	public void setNegativeListener(OnNegativeListener listener) {
		this.negativeListener = listener;
	}

	public void setNeutralListener(OnNeutralListener listener) {
		this.neutralListener = listener;
	}
}
