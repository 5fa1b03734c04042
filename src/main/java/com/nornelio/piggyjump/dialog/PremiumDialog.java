package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;

/**
 * Offers Back and Premium buttons. Their click handlers are PositiveClickListener and NegativeClickListener, each
 * given this dialog.
 */
public class PremiumDialog extends android.dialog.ConfirmDialog {
	
	private ScrollView background = null;
	private TextView message = null;
	private Button premiumButton = null;
	private Button backButton = null;
	
	public PremiumDialog(Context context, int background, int buttonBackground, int buttonText, int defaultText) {

		super(context, true);
		
		// Load layout to look aware of buttons
		setContentView(LayoutIds.dialog_premium);
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		
		// Set cross reference to views
		this.background = (ScrollView)findViewById(ViewIds.dialog_background);
		message = (TextView)findViewById(ViewIds.message);
		backButton = (Button)findViewById(ViewIds.back);
		premiumButton = (Button)findViewById(ViewIds.premium);
		
		// Set Back button properties
		backButton.setOnClickListener(new android.dialog.PositiveClickListener(this));
		backButton.setBackgroundResource(buttonBackground);
		backButton.setTextColor(buttonText);
		
		// Set Premium button properties
		premiumButton.setOnClickListener(new android.dialog.NegativeClickListener(this));
		premiumButton.setBackgroundResource(buttonBackground);
		premiumButton.setTextColor(buttonText);
	}
	
	/**
	 * Buttons are null-checked. The window background is replaced only when background is
	 * non-zero.
	 */
	public void applyStyle(int background, int buttonBackground, int buttonText, int defaultText) {
		
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		// Set default text color
		android.device.DeviceInfo.setTextColorRecursive(this.background, defaultText);
		// Set Back button properties
		if (backButton != null) {
			backButton.setBackgroundResource(buttonBackground);
			backButton.setTextColor(buttonText);
		}
		// Set Premium button properties
		if (premiumButton != null) {
			premiumButton.setBackgroundResource(buttonBackground);
			premiumButton.setTextColor(buttonText);
		}
	}
}
