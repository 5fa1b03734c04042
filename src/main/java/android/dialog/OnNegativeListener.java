/*
 * Callback that NegativeClickListener runs before it cancels its ConfirmDialog.
 */
package android.dialog;

public interface OnNegativeListener {
	void onNegative();
}
