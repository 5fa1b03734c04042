package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;

/**
 * Shows the app version name with a single OK button. applyStyle re-applies the same style values
 * to an existing dialog.
 */
public class AboutDialog extends android.dialog.ConfirmDialog {
	
	private RelativeLayout background = null;
	private Button okButton = null;
	
	public AboutDialog(Context context, int background, int buttonBackground, int buttonText, int defaultText) {

		super(context, true);
		
		// Load layout to look aware of buttons
		setContentView(LayoutIds.dialog_about);
		// Set background image
		if (background != 0) getWindow().setBackgroundDrawableResource(background);
		
		// Show app version
		PackageInfo info;
		// If the package is not found, the version text keeps whatever the layout holds.
		try {
			String packageName = context.getPackageName();
			info = context.getPackageManager().getPackageInfo(packageName, 0);
			TextView versionText = (TextView)findViewById(ViewIds.version);
			versionText.setText(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		// Set cross reference to views
		this.background = (RelativeLayout)findViewById(ViewIds.dialog_background);
		// The OK button is used without a null check here, so dialog_about must contain the ok
		// view. applyStyle does check for null.
		okButton = (Button)findViewById(ViewIds.ok);
		
		// Set OK button properties
		okButton.setBackgroundResource(buttonBackground);
		okButton.setTextColor(buttonText);
		// Set on click response to close dialog
		okButton.setOnClickListener(new AboutCloseListener(this));
	}
	
	/**
	 * A background of 0 keeps the current window background, because resource id 0 never names a
	 * drawable.
	 */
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
