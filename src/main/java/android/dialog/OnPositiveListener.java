/*
 * Callback that PositiveClickListener runs before it cancels its ConfirmDialog.
 */
package android.dialog;

public interface OnPositiveListener {
	void onPositive();
}
