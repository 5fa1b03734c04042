package com.nornelio.piggyjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.Button;

import org.junit.Test;

public class StartTest extends AppFixture {

	@Test
	public void launcherShowsMainMenuWithPlayButton() {
		PiggyJump menu = start(PiggyJump.class, null);
		idle();
		Button play = menu.findViewById(ViewIds.button_play);
		assertNotNull(play);
		assertEquals(View.VISIBLE, play.getVisibility());
		assertEquals("Play", play.getText().toString());
	}
}
