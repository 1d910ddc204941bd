/*
 * Prints what the player screen shows after start, for a person to read, and asserts nothing. It
 * lists each row's tag and title and the loading dialog's message. Then, once a second for three
 * seconds of app time, it prints the title, both time labels, the seek bar's progress and maximum,
 * whether the reel has an animation, and whether the dialog still shows.
 */
package com.solmeza.shajariyan;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start (mvn -q -Pstart test): runs the app from main under Robolectric and prints what the player screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		App.start();
		menu m = menu.mostCurrent;
		ViewGroup rows = (ViewGroup) m._scrollview1.getObject().getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) ((ViewGroup) rows.getChildAt(i)).getChildAt(0);
			System.out.println("row " + row.getTag() + ": " + ((TextView) row.getChildAt(1)).getText());
		}
		// The first dialog shown is the loading one.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		System.out.println("dialog shown: " + shadowOf(loading).getMessage());
		for (int second = 1; second <= 3; second++) {
			App.run(1000);
			SeekBar bar = m._seekbar1.getObject();
			System.out.println("after " + second + " s: title=" + m._title.getText() + "  timers=" + m._timers.getText()
					+ "  timers2=" + m._timers2.getText() + "  seekbar1=" + bar.getProgress() + "/" + bar.getMax()
					+ "  reels turning=" + (m._carkh.getObject().getAnimation() != null) + "  dialog showing=" + loading.isShowing());
		}
	}
}
