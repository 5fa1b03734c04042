package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ScrollView;

import com.nornelio.piggyjump.ColorIds;
import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;

/**
 * Resume, Help and Menu buttons wired to PositiveClickListener, NegativeClickListener and NeutralClickListener. There is no
 * applyStyle, so its styling is fixed at construction.
 */
public class MenuDialog extends android.dialog.ConfirmDialog {
	
	private ScrollView background = null;
	private Button resumeButton = null;
	private Button helpButton = null;
	private Button menuButton = null;
	
	public MenuDialog(Context context, int background, int buttonBackground, int buttonText, int defaultText) {

		super(context, false);
		
		// Load layout to look aware of buttons
		setContentView(LayoutIds.dialog_menu);
		// Set transparent background image
		getWindow().setBackgroundDrawableResource(ColorIds.transparent);
		
		// Set cross reference to dialog background view
		ScrollView mainBackground = (ScrollView)findViewById(ViewIds.dialog_background);
		// The window is transparent, so the background drawable goes on the ScrollView instead of
		// the window.
		if (background != 0) mainBackground.setBackgroundResource(background);
		
		// Set cross reference to views
		resumeButton = (Button)findViewById(ViewIds.resume);
		helpButton = (Button)findViewById(ViewIds.help);
		menuButton = (Button)findViewById(ViewIds.menu);
		
		// Set Resume button properties
		resumeButton.setOnClickListener(new android.dialog.PositiveClickListener(this));
		resumeButton.setBackgroundResource(buttonBackground);
		resumeButton.setTextColor(buttonText);
		
		// Set Help button properties
		helpButton.setOnClickListener(new android.dialog.NegativeClickListener(this));
		helpButton.setBackgroundResource(buttonBackground);
		helpButton.setTextColor(buttonText);
		
		// Set Menu button properties
		menuButton.setOnClickListener(new android.dialog.NeutralClickListener(this));
		menuButton.setBackgroundResource(buttonBackground);
		menuButton.setTextColor(buttonText);
	}
}
