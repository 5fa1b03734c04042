/*
 * Builds the scenario unlock dialog: a message text and two buttons, with back firing the positive
 * listener and unlock the negative one. The theme is given at construction and can be changed
 * later through applyTheme. showUnlockMessage fills in the text.
 */
package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;

public class UnlockDialog extends android.dialog.ConfirmDialog {

	private ScrollView backgroundView = null;
	private TextView messageText = null;
	private Button unlockButton = null;
	private Button backButton = null;

	public UnlockDialog(Context context, int backgroundId, int buttonId, int buttonText, int defaultText) {
		super(context, true);
		setContentView(LayoutIds.dialog_unlock);
		if (backgroundId != 0) {
			// Unlike the result and tutorial dialogs, the background id themes the window itself.
			// A value of 0 keeps the default.
			getWindow().setBackgroundDrawableResource(backgroundId);
		}

		backgroundView = (ScrollView) findViewById(ViewIds.dialog_background);

		messageText = (TextView) findViewById(ViewIds.message);

		backButton = (Button) findViewById(ViewIds.back);
		backButton.setOnClickListener(new android.dialog.PositiveClickListener(this));
		backButton.setBackgroundResource(buttonId);
		backButton.setTextColor(buttonText);

		unlockButton = (Button) findViewById(ViewIds.unlock);
		unlockButton.setOnClickListener(new android.dialog.NegativeClickListener(this));
		unlockButton.setBackgroundResource(buttonId);
		unlockButton.setTextColor(buttonText);
	}

	public void applyTheme(int backgroundId, int buttonId, int buttonText, int defaultText) {
		if (backgroundId != 0) {
			getWindow().setBackgroundDrawableResource(backgroundId);
		}

		// Pushes the text colour to the text views under the scroll view, which the constructor
		// does not do.
		android.device.DeviceInfo.setTextColorRecursive(backgroundView, defaultText);

		if (backButton != null) {
			backButton.setBackgroundResource(buttonId);
			backButton.setTextColor(buttonText);
		}

		if (unlockButton != null) {
			unlockButton.setBackgroundResource(buttonId);
			unlockButton.setTextColor(buttonText);
		}
	}

	public void showUnlockMessage(Context context, int level, int coins) {
		// The unlock button is made visible again on each call. The message joins five parts with
		// spaces; for example, a title and 20 coins give message1, the title, message2, 20,
		// message3.
		unlockButton.setVisibility(View.VISIBLE);

		messageText.setText(context.getText(StatusIds.unlock_message1) + " " + context.getText(level) + " " + context.getText(StatusIds.unlock_message2) + " " + coins + " " + context.getText(StatusIds.unlock_message3));
	}
}
