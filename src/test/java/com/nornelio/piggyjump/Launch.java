/*
 * Finds the launcher activity through the package manager's launch intent for the app, builds it
 * through the full Robolectric lifecycle, and pumps the main looper for a fixed stretch of wall
 * time so that work posted from other threads lands. The recursive print helper then walks the
 * menu's view tree, and the tree of any dialog still showing, and the menu's decor view is drawn
 * into an ARGB bitmap and saved as a PNG. Unlike the fixture's idle, the wait here is a fixed
 * count and does not check a thread pool.
 */
package com.nornelio.piggyjump;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelio.piggyjump.common.MenuActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test: launches the launcher activity of the real manifest under
 * Robolectric, lets the level load finish, prints what the main menu shows and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the manifest's launcher class is not an
		// Activity; a missing launch intent fails earlier, at getComponent on null.
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(type, launcher).setup().get();
		// 50 rounds of running due main-looper work and then sleeping 20 ms, about one second in
		// all; the sleep lets background threads post their results before the next round.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// currentScreen is static and set by the menu, so this throws NullPointerException if the
		// menu has not chosen its theme yet.
		System.out.println("Started " + type.getName() + ", theme: " + MenuActivity.currentScreen.getType());
		System.out.println("Main menu shows:");
		print(menu.getWindow().getDecorView(), "  ");
		// The latest dialog can be one that was already dismissed, so only a dialog that is still
		// showing is printed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Over it, the dialog " + dialog.getClass().getSimpleName() + ":");
			print(dialog.getWindow().getDecorView(), "  ");
		}
		View screen = menu.getWindow().getDecorView();
		// createBitmap rejects a width or height of zero, so this relies on setup having laid out
		// the decor view; the class's NATIVE graphics mode is what makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// directory does not exist.
		File png = new File("target/piggyjump-main-menu.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen (" + screen.getWidth() + "x" + screen.getHeight() + ") written to " + png.getAbsolutePath());
	}

	/**
	 * Prints one line per visible TextView with text, or per visible leaf view with an id, named
	 * by its resource entry; view groups print nothing themselves and pass the same indent down,
	 * so the output is flat.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		} else if (view.getId() > 0 && !(view instanceof ViewGroup)) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
