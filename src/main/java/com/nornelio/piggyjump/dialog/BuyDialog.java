package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;

/**
 * Offers Back and Remove Ads buttons. Their click handlers are PositiveClickListener and NegativeClickListener, each
 * given this dialog.
 */
public class BuyDialog extends android.dialog.ConfirmDialog {
	
	private ScrollView background = null;
	private TextView message = null;
	private Button removeButton = null;
	private Button backButton = null;
	
	public BuyDialog(Context context, int background, int buttonBackground, int buttonText, int defaultText) {

		super(context, true);
		
		// Load layout to look aware of buttons
		setContentView(LayoutIds.dialog_buy);
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		
		// Set cross reference to views
		this.background = (ScrollView)findViewById(ViewIds.dialog_background);
		message = (TextView)findViewById(ViewIds.message);
		backButton = (Button)findViewById(ViewIds.back);
		removeButton = (Button)findViewById(ViewIds.remove);
		
		// Set Back button properties
		backButton.setOnClickListener(new android.dialog.PositiveClickListener(this));
		backButton.setBackgroundResource(buttonBackground);
		backButton.setTextColor(buttonText);
		
		// Set Remove Ads button properties
		removeButton.setOnClickListener(new android.dialog.NegativeClickListener(this));
		removeButton.setBackgroundResource(buttonBackground);
		removeButton.setTextColor(buttonText);
	}
	
	/**
	 * The button null checks let this run safely even if construction stopped early.
	 * this.background is passed on unchecked.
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
		// Set Remove Ads button properties
		if (removeButton != null) {
			removeButton.setBackgroundResource(buttonBackground);
			removeButton.setTextColor(buttonText);
		}
	}
}
