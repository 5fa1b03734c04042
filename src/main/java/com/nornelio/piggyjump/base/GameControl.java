package com.nornelio.piggyjump.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelio.piggyjump.Drawable;
import com.nornelio.piggyjump.LayoutIds;
import com.nornelio.piggyjump.StatusIds;
import com.nornelio.piggyjump.ViewIds;
import com.nornelio.piggyjump.database.GameDatabase;
import com.nornelio.piggyjump.dialog.MenuDialog;
import com.nornelio.piggyjump.dialog.ResultDialog;
import com.nornelio.piggyjump.dialog.TutorialDialog;
import com.nornelio.piggyjump.common.BaseActivity;
import com.nornelio.piggyjump.common.Logger;
import com.nornelio.piggyjump.common.PremiumState;
import com.nornelio.piggyjump.scenario.Orientation;
import com.nornelio.piggyjump.scenario.Scenario;
import com.nornelio.piggyjump.scenario.ScenarioType;
import com.nornelio.piggyjump.views.ParallaxView;

/**
 * Controller for in-game logic.
 */
public class GameControl extends BaseActivity {

	// properties
	
	/**
	 * Game state (5: paused, 6: finished)
	 */
	public static int gameState = 1;
	/**
	 * State that gameState returns to when a dialog closes. The dialog listeners restore it and
	 * then reset this to 5, except the menu's, which leaves it for a tutorial still open under it.
	 */
	public static int savedGameState = 5;

	public static int secondaryState = 0;
	
	public static float tilt = 0;
	
	/**
	 * True = main loop is running.
	 */
	public static boolean running = true;

	/**
	 * Score passed in with the intent
	 */
	public static int bestScore = 0;
	
	public static int primaryScore = 0;
	
	public static int coinCount = 0;

	public static int jumpCount = 0;
	
	public static int itemCount = 0;

	public static long startTime = 0;

	public static long elapsedTime = 0;

	public static int pendingStatus = 0;
	
	public static long statusTime = 0;
	
	public static boolean statusTimeout = true;

	public static boolean effectOver = true;

	public static DisplayMetrics displayMetrics = null;

	/*
	 * INSTANCE PROPERTIES
	 */

	public Scenario gameSession = null;


	private boolean showTutorial = false;

	// interface properties

	Handler handler = null;

	private ImageView backgroundView = null;
	ParallaxView parallaxView = null;
	private GamePanel gamePanel = null;

	private Button menuButton = null;
	private RelativeLayout statusArea = null;
	ProgressBar statusProgress = null;
	private TextView statusText = null;
	TextView statusItem = null;

	long lastUpdateTime = 0;
	int tickCount = 0;
	private SensorEventListener sensorListener = null;
	private SensorManager sensorManager = null;

	private PowerManager.WakeLock wakeLock;

	// theme properties

	private int dialogResId = 0;
	private int buttonResId = 0;
	private int buttonColor = 0;
	private int textColor = 0;

	// settings properties

	private int displayTheme = 1;
	private int controlType = 1;
	private boolean tiltEnabled = true;
	boolean parallaxEnabled = true;
	private boolean layerEnabled = true;

	static float scaleFactors[];
	static int tiltAxis = 0;
	static int tiltSign = 1;
	static boolean resultShown = false;
	public static boolean touching = false;
	public static boolean stoppedFlag = false;
	public static boolean finishedFlag = false;

	/**
	 * Returns 1 or -1. For landscape, 1 unless the display rotation is 2. Otherwise 1 only when
	 * the rotation is not 2 and r is nonzero. Example: portrait with r = 0 gives -1.
	 */
	private int computeTiltSign(int r) {
		int o = -1;
		if (gameSession.getOrientation() == Orientation.LANDSCAPE) {
			if (getDisplayRotation() != 2) {
				o = 1;
			}
		} else if (getDisplayRotation() != 2 && r != 0) {
			o = 1;
		}
		return o;
	}

	/**
	 * Reset state; when showAd is set, also request an ad and start the level.
	 */
	final void resetState(boolean showAd) {
		resultShown = false;
		primaryScore = 0;
		coinCount = 0;
		jumpCount = 0;
		itemCount = 0;
		tickCount = 0;
		elapsedTime = 0;
		// elapsedTime was zeroed on the line above, so startTime also becomes 0.
		startTime = elapsedTime;
		tilt = 0;

		// The ad message (what = 1, 100 ms delay) is skipped when adHandler is null. The level
		// still starts.
		if (showAd) {
			// show ad
			if (adHandler != null) {
				Message msg = new Message();
				msg.what = 1;
				adHandler.sendMessageDelayed(msg, 100);
			}

			// start level
			gamePanel.startLevel();
		}
	}

	/**
	 * Returns 0 or 1. If Display.getRotation() does not exist, only the scenario orientation
	 * decides: landscape gives 0, otherwise 1. When it exists, a display rotation of 2 gives 0 for
	 * landscape and 1 for portrait, and any other rotation gives the reverse.
	 */
	private int detectTiltAxis() {
		try {
			// fails on platforms without Display.getRotation()
			getWindowManager().getDefaultDisplay().getRotation();
		} catch (NoSuchMethodError e) {
			if (gameSession.getOrientation() == Orientation.LANDSCAPE) {
				return 0;
			} else {
				return 1;
			}
		}
		if (gameSession.getOrientation() == Orientation.LANDSCAPE) {
			if (getDisplayRotation() == 2) {
				return 0;
			} else {
				return 1;
			}
		} else {
			if (getDisplayRotation() == 2) {
				return 1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Falls back in steps when the value is 0. First it tries the configuration orientation. If
	 * that is also 0, it uses the display size: a square display gives 3, taller than wide gives
	 * 1, wider than tall gives 2. These match Configuration's SQUARE, PORTRAIT and LANDSCAPE
	 * constants.
	 */
	@SuppressWarnings("deprecation")
	private int getDisplayRotation() {
		Display display = getWindowManager().getDefaultDisplay();
		int rotation = display.getOrientation();
		if (rotation == 0) {
			rotation = getResources().getConfiguration().orientation;
			if (rotation == 0) {
				if (display.getWidth() == display.getHeight()) {
					rotation = Configuration.ORIENTATION_SQUARE;
				} else if (display.getWidth() < display.getHeight()) {
					rotation = Configuration.ORIENTATION_PORTRAIT;
				} else {
					rotation = Configuration.ORIENTATION_LANDSCAPE;
				}
			}
		}
		return rotation;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Logger.info("[GameControl]", "onConfigurationChanged");
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// do nothing
		}
	}

	/**
	 * Create and initialize variables and view objects.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// set content view
		setContentView(LayoutIds.game);
		Logger.info("[GameControl]", "onCreate");

		// These fields are static and outlive earlier instances of this activity, so each new game
		// reinitialises them here.
		resetState(false);

		gameState = 1;
		savedGameState = 5;

		showTutorial = getIntent().getBooleanExtra("tutorial", false);
		bestScore = getIntent().getIntExtra("score", 0);
		// The extra indexes ScenarioType.values(). When it is missing it defaults to 0, the first
		// type.
		lastScenario = getIntent().getIntExtra("scenario", 0);
		gameSession = Scenario.create(this, ScenarioType.values()[lastScenario], true);
		gameSession.initLogic();

		int startCount = android.prefs.GamePrefs.getStartCount(this, PremiumState.getPackageName());
		// The stored count is only written while below 3, so it stops at 3.
		if (startCount < 3) {
			android.prefs.GamePrefs.setStartCount(this, PremiumState.getPackageName(), ++startCount);
		}

		Logger.debug("[GameControl]", "scenario = " + lastScenario);

		// load preferences
		displayTheme = Integer.valueOf(android.prefs.GamePrefs.getDisplayTheme(this, PremiumState.getPackageName()));
		// Every displayTheme takes the default branch, so these settings always load.
		switch (displayTheme) {
			default:
				controlType = Integer.valueOf(android.prefs.GamePrefs.getControlType(this, PremiumState.getPackageName()));
				// Tilt control is on only when the saved mode is 1.
				tiltEnabled = controlType == 1;
				parallaxEnabled = android.prefs.GamePrefs.isDisplayParallax(this, PremiumState.getPackageName());
				layerEnabled = android.prefs.GamePrefs.isDisplayLayer(this, PremiumState.getPackageName());
		}
		// The four theme values are read once here and passed to every dialog.
		dialogResId = gameSession.getDialogResId();
		buttonResId = gameSession.getButtonResId();
		buttonColor = gameSession.getButtonColor();
		textColor = gameSession.getTextColor();
		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// Acquired in onResume and released in onPause.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "PiggyJump");

		// Both calls dereference gameSession, so it must exist first. computeTiltSign takes the
		// rotation computed just before it.
		tiltAxis = detectTiltAxis();
		tiltSign = computeTiltSign(tiltAxis);
		displayMetrics = new DisplayMetrics();
		handler = new Handler();

		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		android.sound.SoundManager.init(this, PremiumState.getPackageName(), 2);
		SoundEffects.initSounds(this);

		// get views
		bindViews();
	}




	/**
	 * Bind views from XML layout.
	 */
	@SuppressWarnings("deprecation")
	private void bindViews() {

		// Relies on gameSession and the tilt, touch and music settings loaded in onCreate.
		gamePanel = (GamePanel) findViewById(ViewIds.game_panel);
		gamePanel.setLevel(gameSession, tiltEnabled, parallaxEnabled, layerEnabled);

		backgroundView = (ImageView) findViewById(ViewIds.background_game);
		backgroundView.setImageBitmap(gameSession.getForeground(this));

		// Without a third layer, parallaxView stays null.
		if (gameSession.getLayer3() != null) {
			parallaxView = (ParallaxView) findViewById(ViewIds.parallax_game);
			parallaxView.setBitmap(gameSession.getLayer3());
		}

		menuButton = (Button) findViewById(ViewIds.menu);
		menuButton.setOnClickListener(new MenuClickListener(this));

		// status area

		statusArea = (RelativeLayout) findViewById(ViewIds.status_area);
		statusProgress = (ProgressBar) findViewById(ViewIds.status_progress);
		statusText = (TextView) findViewById(ViewIds.status_text);
		statusItem = (TextView) findViewById(ViewIds.status_item);

		// no action if view cannot be inflated
		if (statusItem != null) {
			if (gameSession.getType() == ScenarioType.KIDS) {
				statusItem.setText(StatusIds.scenario_kids_status);
			}
			statusItem.setTextColor(gameSession.getAccentColor());
		}

		// With no logic the status area is hidden. The progress bar and text are left untouched.
		if (gameSession.getLogic() == null) {
			Logger.debug("[GameControl]", "hide status area");
			statusArea.setVisibility(View.GONE);
		} else {
			Logger.debug("[GameControl]", "show status area");
			statusArea.setVisibility(View.VISIBLE);

			// no action if view cannot be inflated
			if (statusProgress != null) {
				statusProgress.setProgressDrawable(this.getResources().getDrawable(
						gameSession.getLogic().getProgressDrawable()));
				statusProgress.setMax(gameSession.getLogic().getMaxValue());
				statusProgress.setProgress(gameSession.getLogic().getValue());
				Logger.debug("[GameControl]", "show status area MAX=" + statusProgress.getMax());
			}

			// no action if view cannot be inflated
			if (statusText != null) {
				statusText.setText(gameSession.getLogic().getStatusText());
			}
		}
	}

	/**
	 * Display custom dialogue.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs are created once per id and then reused, so the theme values are captured
		// at creation. Scores for the result dialog are refreshed in onPrepareDialog. Unknown ids
		// return null.
		switch (id) {
			case 9: { // menu dialog
				MenuDialog d = new MenuDialog(this, dialogResId, buttonResId, buttonColor, textColor);
				d.setPositiveListener(new DismissDialogListener(this));
				d.setNegativeListener(new TutorialListener(this));
				d.setNeutralListener(new ExitListener(this));
				return d;
			}
			case 10: { // result dialog
				Logger.debug("[GameControl]", "create result dialog (" + primaryScore + "," + coinCount + ")");
				ResultDialog d = new ResultDialog(this, dialogResId, buttonResId, buttonColor, textColor);
				d.setPositiveListener(new ExitResultListener(this));
				d.setNegativeListener(new RestartListener(this));
				return d;
			}
			case 11: { // tutorial dialog
				TutorialDialog d = new TutorialDialog(this, dialogResId, buttonResId, buttonColor, textColor);
				d.setPositiveListener(new ResumeListener(this));
				d.setMessageBitmap(this, gameSession.getInstructions(this));
				return d;
			}
		}
		return null;
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		Logger.info("[GameControl]", "onDestroy");

		// flag to stop thread
		running = false;

		// release resources
		if (gameSession != null) {
			gameSession.unload();
		}
		gameSession = null;

		handler = null;

		backgroundView = null;
		parallaxView = null;
		gamePanel = null;

		menuButton = null;
		statusArea = null;
		statusProgress = null;
		statusText = null;
		statusItem = null;

		wakeLock = null;
		displayMetrics = null;
		sensorListener = null;
		sensorManager = null;

		handler = null;
		statusUpdateTask = null;
		statusPoster = null;
	}

	/**
	 * Handle back navigation and menu button.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		switch (keyCode) {

			// back navigation
			case KeyEvent.KEYCODE_BACK: {
				Logger.debug("[GameControl]", "key pressed - back");

				// Saves the current state and pauses with 5 before opening the menu. The key is
				// consumed: the superclass handler would finish the screen.
				savedGameState = gameState;
				gameState = 5;
				showDialog(9);

				return true;
			}

			// menu button pressed
			case KeyEvent.KEYCODE_MENU: {
				Logger.debug("[GameControl]", "key pressed - menu");

				// reset state
				savedGameState = gameState;
				gameState = 5;

				// display menu dialog
				showDialog(9);

				break;
			}
		}

		return super.onKeyDown(keyCode, msg);
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.info("[GameControl]", "onPause");

		// pause game and thread
		running = false;

		// release screen
		if (wakeLock != null)
			wakeLock.release();

		// unregister sensor
		if (tiltEnabled && sensorManager != null) {
			// Both fields are cleared so that onResume registers a fresh listener.
			sensorManager.unregisterListener(sensorListener);
			sensorManager = null;
			sensorListener = null;
		}

		// Keeps the finished state 6, so a finished game is never turned into a paused one, and
		// a paused game keeps the state its menu returns to.
		if (gameState != 6 && gameState != 5) {
			savedGameState = gameState;
			gameState = 5;
		}
		// Paired with SoundEffects.stopHit() in onResume.
		SoundEffects.playHit();
	}

	/**
	 * Prepare custom dialogue.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		System.gc();
		switch (id) {
			case 10: {
				Logger.debug("[GameControl]", "prepare result dialog (" + primaryScore + "," + coinCount + ")");
				// The pig image on the result screen depends on the scenario type: volcano, space,
				// or any other.
				switch (gameSession.getType()) {
					case VOLCANO: {
						((ResultDialog) dialog).updateScore(primaryScore, coinCount, Drawable.pig_burnt_front, appTracker);
						break;
					}
					case SPACE: {
						((ResultDialog) dialog).updateScore(primaryScore, coinCount, Drawable.pig_jetpack_dying, appTracker);
						break;
					}
					default: {
						((ResultDialog) dialog).updateScore(primaryScore, coinCount, Drawable.pig_dying_front, appTracker);
						break;
					}
				}
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// analytics
		android.analytics.Analytics.sendScreen(globalTracker, "PiggyJump/GameControl");

		Logger.info("[GameControl]", "onResume");

		// keep screen on
		if (wakeLock != null)
			wakeLock.acquire();

		// register sensor
		if (tiltEnabled) {
			sensorListener = new SensorListener(this);
			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			// Only registered when tilt is enabled, which matches the unregister condition in
			// onPause.
			sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		}

		// resume game and thread
		running = true;
		new Thread(null, statusUpdateTask, "mUpdateStatus").start();

		if (showTutorial) {
			Logger.warn("[GameControl]", "show tutorial dialog");
			GameDatabase.finishTutorial(this, lastScenario);
			showDialog(11);
			// Recorded after the tutorial dialog opens, so that ResumeListener returns to this
			// state.
			savedGameState = gameState;
			// shown once: a later resume must not show it again over the saved state
			showTutorial = false;
		}

		// A game paused by onPause comes back showing the menu.
		if (gameState == 5)
			showDialog(9);

		SoundEffects.stopHit();
	}

	/**
	 * Field initialisers run at construction, so both runnables exist before onResume starts the
	 * thread.
	 */
	private Runnable statusUpdateTask = new StatusUpdateRunnable(this);

	Runnable statusPoster = new GameTick(this);

}
