/*
 * Checks that each of ConfirmDialog's three button click listeners runs the listener set for it,
 * if there is one, and then cancels the dialog. Each event is recorded in a shared calls list so
 * the tests can check the order.
 */
package android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.nornelio.piggyjump.AppFixture;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

public class ConfirmDialogTest extends AppFixture {

	private final List<String> calls = new ArrayList<>();

	/**
	 * Builds and shows a dialog on a fresh activity. The cancel listener is set in both cases, so
	 * every click leaves a "cancel" mark even when no button listeners are set.
	 */
	private ConfirmDialog shown(boolean withListeners) {
		ConfirmDialog dialog = new ConfirmDialog(start(Activity.class, null), false);
		if (withListeners) {
			dialog.setPositiveListener(() -> calls.add("positive"));
			dialog.setNegativeListener(() -> calls.add("negative"));
			dialog.setNeutralListener(() -> calls.add("neutral"));
		}
		dialog.setOnCancelListener(d -> calls.add("cancel"));
		dialog.show();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void click(Function<ConfirmDialog, View.OnClickListener> button, boolean withListeners) {
		ConfirmDialog dialog = shown(withListeners);
		button.apply(dialog).onClick(null);
		// Runs pending main-looper work before the test checks that the dialog has closed.
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void eachButtonCallsItsListenerAndCancels() {
		click(PositiveClickListener::new, true);
		click(NegativeClickListener::new, true);
		click(NeutralClickListener::new, true);
		// The expected order puts each button's mark before its cancel, for each of the three
		// buttons in turn.
		assertEquals(List.of("positive", "cancel", "negative", "cancel", "neutral", "cancel"), calls);
	}

	@Test
	public void buttonsWithoutListenerStillCancel() {
		click(PositiveClickListener::new, false);
		click(NegativeClickListener::new, false);
		click(NeutralClickListener::new, false);
		assertEquals(List.of("cancel", "cancel", "cancel"), calls);
	}
}
