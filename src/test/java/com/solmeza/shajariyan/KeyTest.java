/*
 * Checks what the back key does on the player screen, and that a wake lock is held while the app
 * runs. back starts the app, waits until the first track is prepared and presses back. It then
 * answers the exit question from a task posted to the main looper, so the answer runs inside
 * App.run. Before returning, back checks the dialog's title and that the dialog has closed.
 */
package com.solmeza.shajariyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class KeyTest {
	/** Presses back and answers the question that it asks with the button given. */
	static AlertDialog back(int button) throws Exception {
		App.start();
		App.run(App.PREPARE_MS + 100);
		menu.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// the user answers while the question waits; the display's frames go on meanwhile
		new Handler(Looper.getMainLooper()).post(() -> {
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			// Under Robolectric this sleep moves the fake clock on by 100 ms.
			SystemClock.sleep(100);
		});
		App.run(10);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit the application", shadowOf(question).getTitle().toString());
		assertFalse(question.isShowing());
		return question;
	}

	@Test
	public void backThenYesLeavesTheApp() throws Exception {
		back(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.mostCurrent.isFinishing());
	}

	@Test
	public void backThenNoStaysAndPlays() throws Exception {
		// The neutral button is the answer that keeps the app open.
		back(AlertDialog.BUTTON_NEUTRAL);
		menu m = menu.mostCurrent;
		assertFalse(m.isFinishing());
		int position = (int) m._mp.GetPossition();
		App.run(300);
		// Playback goes on after the question: 300 ms later the position has moved by 300, within
		// 20.
		assertEquals(position + 300, m._mp.GetPossition(), 20);
		// Keys other than back are not consumed.
		assertFalse(m.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void screenIsKeptOnWhileTheAppRuns() throws Exception {
		App.start();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
