/*
 * Follows the app from main to menu and checks the screen at start and again once the first track
 * plays. titles reads the shipped asset 0.lis one title per line, and PlayerTest shares it. Each
 * row carries its index as its tag and shows its title in its second child.
 */
package com.solmeza.shajariyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static List<String> titles() throws Exception {
		return new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("0.lis"))).lines().collect(Collectors.toList());
	}

	@Test
	public void startsFromMainToThePlayingPlayer() throws Exception {
		App.start();
		menu m = menu.mostCurrent;
		List<String> titles = titles();
		ViewGroup rows = (ViewGroup) m._scrollview1.getObject().getChildAt(0);
		assertEquals(titles.size(), rows.getChildCount());
		for (int i = 0; i < titles.size(); i++) {
			ViewGroup row = (ViewGroup) ((ViewGroup) rows.getChildAt(i)).getChildAt(0);
			assertEquals(i, row.getTag());
			assertEquals(titles.get(i), ((TextView) row.getChildAt(1)).getText().toString());
		}
		// The colours are rebuilt from the components that codes holds after start; the list
		// header and the list take the background, and the status bar takes the accent.
		int background = Color.rgb(codes._r, codes._g, codes._b), accent = Color.rgb(codes._rr, codes._gg, codes._bb);
		assertTrue(background != accent && background != Color.BLACK);
		assertEquals(background, ((ColorDrawable) m._lbllis.getObject().getBackground()).getColor());
		assertEquals(background, ((ColorDrawable) m._scrollview1.getObject().getBackground()).getColor());
		assertEquals(accent, m.getWindow().getStatusBarColor());
		assertEquals(titles.get(0), m._title.getText());
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Loading...  please wait...", shadowOf(loading).getMessage().toString());

		// The track is ready at 500 ms and has then played about a second, so the elapsed label
		// reads 00:01 and the total reads 00:05 (5500 ms in whole seconds).
		App.run(App.PREPARE_MS + 1000);
		assertFalse(loading.isShowing());
		assertEquals("00:05", m._timers2.getText());
		assertEquals("00:01", m._timers.getText());
		int position = m._seekbar1.getObject().getProgress();
		// The bar's maximum is the track length in ms, and its progress is the playback position.
		assertEquals(App.TRACK_MS, m._seekbar1.getObject().getMax());
		assertTrue(position >= 900 && position <= 1000);
		App.run(1000);
		assertEquals("00:02", m._timers.getText());
		assertEquals(position + 1000, m._seekbar1.getObject().getProgress(), 100);
		// Both reels are animated while the track plays.
		assertTrue(m._carkh.getObject().getAnimation().hasStarted() && m._carkh2.getObject().getAnimation().hasStarted());
	}
}
