package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ScrollView;

import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;

/**
 * Offers a choice between accelerometer and touch control. Each button passes its own value, "1"
 * or "2", to GamePrefs.setControlType and then closes the dialog.
 */
public class ControlDialog extends android.dialog.ConfirmDialog {
	
	/**
	 * Package-visible so the control listeners can pass it to GamePrefs.setControlType.
	 */
	Context context = null;
	private ScrollView background = null;
	private Button accelerometerButton = null;
	private Button touchButton = null;
	
	public ControlDialog(Context context, int background, int buttonBackground, int buttonText, int defaultText) {

		super(context, false);
		
		// Load layout to look aware of buttons
		setContentView(LayoutIds.dialog_control);
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		
		// Must be set before the listeners are attached below, because they read dialog.context
		// when clicked.
		this.context = context;
		
		// Set cross reference to views
		this.background = (ScrollView)findViewById(ViewIds.dialog_background);
		accelerometerButton = (Button)findViewById(ViewIds.accelerometer);
		touchButton = (Button)findViewById(ViewIds.touch);
		
		// Set Accelerometer button properties
		accelerometerButton.setBackgroundResource(buttonBackground);
		accelerometerButton.setTextColor(buttonText);
		// Set on click response to set accelerometer control
		accelerometerButton.setOnClickListener(new ControlAccelerometerListener(this));
		
		// Set Touch button properties
		touchButton.setBackgroundResource(buttonBackground);
		touchButton.setTextColor(buttonText);
		// Set on click response to set touch control
		touchButton.setOnClickListener(new ControlTouchListener(this));
	}
	
	/**
	 * Any argument may come in again with different values. Buttons are null-checked; the window
	 * background is replaced only when background is non-zero.
	 */
	public void applyStyle(int background, int buttonBackground, int buttonText, int defaultText) {
		
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		// Set default text color
		android.device.DeviceInfo.setTextColorRecursive(this.background, defaultText);
		// Set Accelerometer button properties
		if (accelerometerButton != null) {
			accelerometerButton.setBackgroundResource(buttonBackground);
			accelerometerButton.setTextColor(buttonText);
		}
		// Set Touch button properties
		if (touchButton != null) {
			touchButton.setBackgroundResource(buttonBackground);
			touchButton.setTextColor(buttonText);
		}
	}
}
