/*
 * Builds a tutorial dialog with a themed scroll-view background, one play button wired to the
 * positive listener, and an image that setMessageBitmap supplies. A background id of 0 keeps the
 * layout's default background.
 */
package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.nornelio.piggyjump.ColorIds;
import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.ViewIds;

public class TutorialDialog extends android.dialog.ConfirmDialog {

	private ScrollView backgroundView = null;
	private ImageView messageImage = null;
	private Button playButton = null;

	public TutorialDialog(Context context, int backgroundId, int buttonId, int buttonText, int defaultText) {
		super(context, true);
		setContentView(LayoutIds.dialog_tutorial);
		getWindow().setBackgroundDrawableResource(ColorIds.transparent);

		ScrollView view = (ScrollView) findViewById(ViewIds.dialog_background);
		if (backgroundId != 0) {
			view.setBackgroundResource(backgroundId);
		}

		this.messageImage = (ImageView) findViewById(ViewIds.message);

		this.playButton = (Button) this.findViewById(ViewIds.play);
		this.playButton.setOnClickListener(new android.dialog.PositiveClickListener(this));
		this.playButton.setBackgroundResource(buttonId);
		this.playButton.setTextColor(buttonText);
	}

	public void setMessageBitmap(Context context, Bitmap bitmap) {
		// A null bitmap leaves the image the view already shows.
		if (bitmap != null) {
			this.messageImage.setImageBitmap(bitmap);
		}
	}
}
