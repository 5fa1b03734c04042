/*
 * Starts the launcher activity with the display theme preference pinned to one value, waits for
 * background loading, and checks that the Play button is visible with its label. It also checks
 * that each parallax ImageView holds the very Bitmap object the current screen exposes for that
 * layer.
 */
package com.nornelio.piggyjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nornelio.piggyjump.common.MenuActivity;

import org.junit.Test;

public class StartTest extends AppFixture {

	@Test
	public void launcherShowsMainMenuWithPlayButton() {
		// the first card's theme (the default takes a random one; some have no front layer)
		android.preference.PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("display_theme", "3").commit();
		PiggyJump menu = start(PiggyJump.class, null);
		// start has already run setup; idle waits for the async work the menu starts before its
		// views are read.
		idle();
		Button play = menu.findViewById(ViewIds.button_play);
		assertNotNull(play);
		assertEquals(View.VISIBLE, play.getVisibility());
		assertEquals("Play", play.getText().toString());
		// both parallax layers show the theme scenario's pictures
		assertNotNull(MenuActivity.currentScreen.getLayer1());
		// assertSame checks identity, so the back view must show the scenario's own layer-2 bitmap
		// and not an equal copy.
		assertSame(MenuActivity.currentScreen.getLayer2(), layer(menu, ViewIds.parallax_back));
		assertSame(MenuActivity.currentScreen.getLayer1(), layer(menu, ViewIds.parallax_front));
	}

	/**
	 * Assumes the ImageView holds a BitmapDrawable; any other drawable ends the test with
	 * ClassCastException.
	 */
	private static Bitmap layer(PiggyJump menu, int id) {
		return ((BitmapDrawable) ((ImageView) menu.findViewById(id)).getDrawable()).getBitmap();
	}
}
