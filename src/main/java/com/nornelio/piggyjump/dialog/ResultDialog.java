/*
 * Builds the end-of-game dialog. The constructor themes a scroll-view background, both labels and
 * the two buttons, and updateScore later fills in the score, the coin total and a character image.
 * The menu button fires the dialog's positive listener and play-again fires the negative one.
 */
package com.nornelio.piggyjump.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.nornelio.piggyjump.ColorIds;
import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.ViewIds;

public class ResultDialog extends android.dialog.ConfirmDialog {

	Button menuButton = null;
	Button playAgainButton = null;
	ImageView characterImage = null;
	TextView scoreText = null;
	TextView coinsText = null;
	private Context context = null;

	public ResultDialog(Context context, int background, int buttonBackground, int buttonText,
			int defaultText) {
		super(context, false);
		setContentView(LayoutIds.dialog_result);
		// The window background is transparent so that the themed ScrollView background shows. A
		// background id of 0 keeps the layout's own background.
		getWindow().setBackgroundDrawableResource(ColorIds.transparent);

		ScrollView linearLayout = (ScrollView) findViewById(ViewIds.dialog_background);
		if (background != 0) {
			linearLayout.setBackgroundResource(background);
		}

		this.context = context;
		characterImage = (ImageView) findViewById(ViewIds.character);

		this.scoreText = (TextView) findViewById(ViewIds.score);
		// Both labels take the default text colour. The button text colour is used only on the buttons.
		this.scoreText.setTextColor(defaultText);

		this.coinsText = (TextView) findViewById(ViewIds.coins);
		this.coinsText.setTextColor(defaultText);

		menuButton = (Button) findViewById(ViewIds.menu);
		menuButton.setOnClickListener(new android.dialog.PositiveClickListener(this));
		menuButton.setBackgroundResource(buttonBackground);
		menuButton.setTextColor(buttonText);

		playAgainButton = (Button) findViewById(ViewIds.play_again);
		playAgainButton.setOnClickListener(new android.dialog.NegativeClickListener(this));
		playAgainButton.setBackgroundResource(buttonBackground);
		playAgainButton.setTextColor(buttonText);
	}

	public void updateScore(long value, long coinstotal, int image, Tracker appTracker) {
		if (scoreText != null) {
			// Each label is its string resource, then ": ", then the number. For example, a value
			// of 1500 gives the score label followed by ": 1500".
			scoreText.setText(context.getText(StatusIds.score) + ": " + value);
		}

		if (coinsText != null) {
			coinsText.setText(context.getText(StatusIds.coins) + ": "
					+ coinstotal);
		}
		if (characterImage != null) {
			// image is a drawable resource id, not a bitmap.
			characterImage.setImageResource(image);
		}
	}
}
