package com.nornelio.piggyjump.common;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.prefs.GamePrefs;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.StringIds;
import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.base.SelectSettings;
import com.nornelio.piggyjump.database.GameDatabase;
import com.nornelio.piggyjump.dialog.AboutDialog;
import com.nornelio.piggyjump.dialog.BuyDialog;
import com.nornelio.piggyjump.dialog.ConnectionDialog;
import com.nornelio.piggyjump.dialog.ControlDialog;
import com.nornelio.piggyjump.dialog.EnjoyDialog;
import com.nornelio.piggyjump.dialog.HelpDialog;
import com.nornelio.piggyjump.dialog.PremiumDialog;
import com.nornelio.piggyjump.dialog.RateDialog;
import com.nornelio.piggyjump.dialog.UnlockDialog;
import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioType;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the menu screens: the theme scenario, the levels and coins, the dialogs themed by the
 * scenario, and the options menu. Dialog ids: 1 about, 2 help, 3 connection, 4 premium, 5 unlock,
 * 6 control, 7 rate, 8 enjoy, 12 buy.
 */
public class MenuActivity extends BaseActivity {

	/**
	 * Theme of every menu screen. The first level load sets it, the gallery changes it.
	 */
	public static Scenario currentScreen = null;
	/**
	 * One item per ScenarioType, in its order, locked until its level is loaded.
	 */
	public static List<LevelItem> levelItems = new ArrayList<LevelItem>();

	static {
		for (int i = 0; i < ScenarioType.values().length; i++) {
			levelItems.add(new LevelItem(null, true, true, 0));
		}
	}

	/**
	 * While true, a pause leaves the music playing.
	 */
	public boolean dialogShown = false;
	public boolean hideAdOnPause = false;
	public TextView bestScoreView = null;
	public TextView coinsView = null;
	public int coins = 0;
	public int bestScore = 0;
	public boolean levelsLoaded = false;

	@Override
	protected void onResume() {
		super.onResume();
		// the very first start asks for the steering
		if (!GamePrefs.isInitialNotice(this, PremiumState.getPackageName())) {
			showDialog(6);
		}
	}

	/**
	 * Reads the lock and tutorial state and the best score of the level at position. A level
	 * without a row is locked and has its tutorial to show; level 0 keeps the coins, not a score.
	 */
	public void loadLevel(Context context, int position) {
		ContentValues state = GameDatabase.readLevelState(context, position);
		boolean locked = true;
		boolean tutorial = true;
		if (state != null && state.containsKey("level_locked")) {
			locked = state.getAsInteger("level_locked") != 0;
			tutorial = state.getAsInteger("level_tutorial") != 0;
		}
		int score = (position == 0) ? 0 : GameDatabase.readBestRecord(context, position);
		Bitmap icon = levelItems.get(position).getIcon();
		if (icon == null) {
			icon = BitmapFactory.decodeResource(context.getResources(), Scenario.scenarioImages[position]);
		}
		levelItems.set(position, new LevelItem(icon, locked, tutorial, score));
	}

	/**
	 * Shows the description of the scenario at position and its best score.
	 */
	public void updateScoreText(int position, int descriptionResId) {
		if (bestScoreView != null) {
			CharSequence text = getText(descriptionResId);
			if (position != 0) {
				text = text + "\n" + getText(StatusIds.score) + ": " + levelItems.get(position).getScore();
			}
			bestScoreView.setText(text);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		int background = currentScreen.getDialogResId();
		int button = currentScreen.getButtonResId();
		int buttonText = currentScreen.getButtonColor();
		int text = currentScreen.getTextColor();
		switch (id) {
		case 1:
			return new AboutDialog(this, background, button, buttonText, text);
		case 2:
			return new HelpDialog(this, background, button, buttonText, text);
		case 3:
			return new ConnectionDialog(this, background, button, buttonText, text);
		case 4: {
			PremiumDialog dialog = new PremiumDialog(this, background, button, buttonText, text);
			dialog.setNegativeListener(new StoreListener(this));
			return dialog;
		}
		case 6:
			return new ControlDialog(this, background, button, buttonText, text);
		case 7:
			return new RateDialog(this, background, button, buttonText, text, appTracker);
		case 8: {
			EnjoyDialog dialog = new EnjoyDialog(this, background, button, buttonText, text, appTracker);
			dialog.setPositiveListener(new RateListener(this));
			return dialog;
		}
		case 12: {
			BuyDialog dialog = new BuyDialog(this, background, button, buttonText, text);
			dialog.setNegativeListener(new StoreListener(this));
			return dialog;
		}
		}
		return super.onCreateDialog(id);
	}

	/**
	 * Themes a dialog again, as the scenario may have changed since it was created.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		int background = currentScreen.getDialogResId();
		int button = currentScreen.getButtonResId();
		int buttonText = currentScreen.getButtonColor();
		int text = currentScreen.getTextColor();
		switch (id) {
		case 1:
			((AboutDialog) dialog).applyStyle(background, button, buttonText, text);
			break;
		case 2:
			((HelpDialog) dialog).applyStyle(background, button, buttonText, text);
			break;
		case 3:
			((ConnectionDialog) dialog).applyStyle(background, button, buttonText, text);
			break;
		case 4:
			((PremiumDialog) dialog).applyStyle(background, button, buttonText, text);
			break;
		case 5:
			((UnlockDialog) dialog).applyTheme(background, button, buttonText, text);
			break;
		case 6:
			((ControlDialog) dialog).applyStyle(background, button, buttonText, text);
			break;
		case 7:
			((RateDialog) dialog).applyStyle(background, button, buttonText, text);
			break;
		case 8:
			((EnjoyDialog) dialog).applyStyle(background, button, buttonText, text);
			break;
		case 12:
			((BuyDialog) dialog).applyStyle(background, button, buttonText, text);
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(StringIds.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case ViewIds.menu_settings: {
			Intent intent = new Intent(this, SelectSettings.class);
			intent.putExtra("settingsSCENARIO", currentScreen.getTypeOrdinal());
			startActivity(intent);
			return true;
		}
		case ViewIds.menu_help:
			showDialog(2);
			return true;
		case ViewIds.menu_about:
			showDialog(1);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
