package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;

/**
 * Single OK dialog using the dialog_help layout, with a RelativeLayout root like AboutDialog.
 */
public class HelpDialog extends android.dialog.ConfirmDialog {
	
	private RelativeLayout background = null;
	private Button okButton = null;
	
	public HelpDialog(Context context, int background, int buttonBackground, int buttonText, int defaultText) {

		super(context, true);
		
		// Load layout to look aware of buttons
		setContentView(LayoutIds.dialog_help);
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		
		// Set cross reference to views
		this.background = (RelativeLayout)findViewById(ViewIds.dialog_background);
		// Used unchecked right after this, so dialog_help must contain the ok view.
		okButton = (Button)findViewById(ViewIds.ok);
		
		// Set OK button properties
		okButton.setBackgroundResource(buttonBackground);
		okButton.setTextColor(buttonText);
		// Set on click response to close dialog
		okButton.setOnClickListener(new HelpCloseListener(this));
	}
	
	public void applyStyle(int background, int buttonBackground, int buttonText, int defaultText) {
		
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		// Set default text color
		android.device.DeviceInfo.setTextColorRecursive(this.background, defaultText);
		// Set OK button properties
		if (okButton != null) {
			okButton.setBackgroundResource(buttonBackground);
			okButton.setTextColor(buttonText);
		}
	}
}
