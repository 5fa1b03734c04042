/*
 * No-argument callback that a dialog's neutral button click runs.
 */
package android.dialog;

public interface OnNeutralListener {
	void onNeutral();
}
