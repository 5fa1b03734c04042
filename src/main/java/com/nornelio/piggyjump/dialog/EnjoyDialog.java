package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ScrollView;

import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;

/**
 * Yes/no prompt. Only the NO listener receives the tracker; YES is handled by PositiveClickListener with the
 * dialog alone.
 */
public class EnjoyDialog extends android.dialog.ConfirmDialog {
	
	Context context = null;
	private ScrollView background = null;
	private Button noButton = null;
	private Button yesButton = null;
	
	/**
	 * tracker is kept only by EnjoyNoListener and is not stored on the dialog.
	 */
	public EnjoyDialog(Context context, int background, int buttonBackground, int buttonText, int defaultText, com.google.android.gms.analytics.Tracker tracker) {

		super(context, false);
		
		// Load layout to look aware of buttons
		setContentView(LayoutIds.dialog_enjoy);
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		
		// Set before the NO listener is attached, because that listener reads enjoyDialog.context.
		this.context = context;
		
		// Set cross reference to views
		this.background = (ScrollView)findViewById(ViewIds.dialog_background);
		noButton = (Button)findViewById(ViewIds.no);
		yesButton = (Button)findViewById(ViewIds.yes);
		
		// Set NO button properties
		noButton.setBackgroundResource(buttonBackground);
		noButton.setTextColor(buttonText);
		// Set on click response to close dialog
		noButton.setOnClickListener(new EnjoyNoListener(this, tracker));
		
		// Set YES button properties
		yesButton.setBackgroundResource(buttonBackground);
		yesButton.setTextColor(buttonText);
		// Set on click response to close dialog
		yesButton.setOnClickListener(new android.dialog.PositiveClickListener(this));
	}
	
	public void applyStyle(int background, int buttonBackground, int buttonText, int defaultText) {
		
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		// Set default text color
		android.device.DeviceInfo.setTextColorRecursive(this.background, defaultText);
		// Set NO button properties
		if (noButton != null) {
			noButton.setBackgroundResource(buttonBackground);
			noButton.setTextColor(buttonText);
		}
		// Set YES button properties
		if (yesButton != null) {
			yesButton.setBackgroundResource(buttonBackground);
			yesButton.setTextColor(buttonText);
		}
	}
}
