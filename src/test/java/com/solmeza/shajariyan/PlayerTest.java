/*
 * Drives menu's player screen through its controls, on tracks that last TRACK_MS and become ready
 * PREPARE_MS after being asked for. playFirstTrack starts the app and waits until track 0 is
 * prepared, so each test begins with it playing. titles comes from the shipped 0.lis.
 * assertPlaying checks the title, the file name "index.mp3" and that the position grows by 300 ms
 * in 300 ms of looper time. touch sends bare touch events, since the arrow and star panels react
 * to touch down and up.
 */
package com.solmeza.shajariyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	ActivityController<menu> screen;
	menu m;
	List<String> titles;

	@Before
	public void playFirstTrack() throws Exception {
		screen = App.start();
		m = menu.mostCurrent;
		titles = StartTest.titles();
		App.run(App.PREPARE_MS + 100);
	}

	int position() {
		return (int) m._mp.GetPossition();
	}

	void assertPlaying(int track) throws Exception {
		assertEquals(titles.get(track), m._title.getText());
		assertEquals(track + ".mp3", m._mp.Getfilename());
		int before = position();
		App.run(300);
		// 20 ms of slack for the 10 ms steps of App.run.
		assertEquals(before + 300, position(), 20);
	}

	static void touch(View view, int action) {
		// A touch at time 0, at point 1,1 inside the view.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	@Test
	public void tappedRowPlaysItsTrack() throws Exception {
		// The list has one row per title, and each row's first child is the panel that takes the
		// click.
		ViewGroup rows = (ViewGroup) m._scrollview1.getObject().getChildAt(0);
		((ViewGroup) rows.getChildAt(3)).getChildAt(0).performClick();
		App.run(App.PREPARE_MS + 100);
		assertPlaying(3);
	}

	@Test
	public void nextAndPreviousStopAtTheEndsOfTheList() throws Exception {
		// Pressing shrinks the label's text to 25 and releasing restores 35; the press alone
		// changes the track, as the later back press without a release shows.
		touch(m._pnext.getObject(), MotionEvent.ACTION_DOWN);
		assertEquals(25, m._lblnext.getTextSize(), 0.01);
		touch(m._pnext.getObject(), MotionEvent.ACTION_UP);
		assertEquals(35, m._lblnext.getTextSize(), 0.01);
		App.run(App.PREPARE_MS + 100);
		assertPlaying(1);
		touch(m._pback.getObject(), MotionEvent.ACTION_DOWN);
		assertEquals(25, m._lblback.getTextSize(), 0.01);
		touch(m._pback.getObject(), MotionEvent.ACTION_UP);
		assertEquals(35, m._lblback.getTextSize(), 0.01);
		touch(m._pback.getObject(), MotionEvent.ACTION_DOWN);
		App.run(App.PREPARE_MS + 100);
		assertPlaying(0);
		// titles.size() + 1 presses from track 0 go past the end, yet playback stays on the last
		// track.
		for (int i = 0; i <= titles.size(); i++)
			touch(m._pnext.getObject(), MotionEvent.ACTION_DOWN);
		App.run(App.PREPARE_MS + 100);
		assertPlaying(titles.size() - 1);
	}

	@Test
	public void aPlayerIsReleasedOnceTheNextTrackOrANewScreenTakesOver() throws Exception {
		ShadowMediaPlayer first = App.player();
		touch(m._pnext.getObject(), MotionEvent.ACTION_DOWN);
		// Moving to the next track ends the old player before a new one is made.
		assertEquals(ShadowMediaPlayer.State.END, first.getState());
		ShadowMediaPlayer second = App.player();
		App.run(App.PREPARE_MS + 100);
		assertPlaying(1);
		// a turned device: Android destroys the screen and makes menu anew, which plays on its own player
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, second.getState());
	}

	@Test
	public void pauseAndPlayGoOnFromTheSamePosition() throws Exception {
		for (int i = 0; i < 2; i++) {
			// Pause hides itself and shows play; the position holds through 500 ms and then goes
			// on from the same point.
			m._pause.getObject().performClick();
			assertEquals(View.GONE, m._pause.getObject().getVisibility());
			assertEquals(View.VISIBLE, m._play.getObject().getVisibility());
			int paused = position();
			App.run(500);
			assertEquals(paused, position());
			m._play.getObject().performClick();
			assertEquals(View.VISIBLE, m._pause.getObject().getVisibility());
			assertEquals(View.GONE, m._play.getObject().getVisibility());
			assertPlaying(0);
			assertEquals(paused + 300, position(), 20);
		}
	}

	@Test
	public void onlyTheUserMovesPlaybackWithTheBar() throws Exception {
		SeekBar bar = m._seekbar1.getObject();
		// With fromUser true the bar moves playback to 4000 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 4000, true);
		App.run(10);
		assertEquals(4000, position(), 20);
		// With fromUser false playback is left alone, so the position stays near 4000, within 30
		// ms over the 10 ms run.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 100, false);
		App.run(10);
		assertEquals(4000, position(), 30);
	}

	@Test
	public void endOfTrackPlaysTheNextOneOrRepeats() throws Exception {
		// A full track plus the prepare time brings on the next track; reap1 turns repeat on
		// (reap2 shows) so track 1 plays again, and reap2 turns repeat off so track 2 follows.
		App.run(App.TRACK_MS);
		App.run(App.PREPARE_MS + 100);
		assertPlaying(1);
		m._reap1.getObject().performClick();
		assertEquals(View.VISIBLE, m._reap2.getObject().getVisibility());
		App.run(App.TRACK_MS);
		App.run(App.PREPARE_MS + 100);
		assertPlaying(1);
		m._reap2.getObject().performClick();
		assertEquals(View.VISIBLE, m._reap1.getObject().getVisibility());
		App.run(App.TRACK_MS);
		App.run(App.PREPARE_MS + 100);
		assertPlaying(2);
	}

	@Test
	public void rateOpensTheStorePageOfTheApp() {
		touch(m._pnlstar.getObject(), MotionEvent.ACTION_DOWN);
		assertEquals(25, m._lblstar.getTextSize(), 0.01);
		touch(m._pnlstar.getObject(), MotionEvent.ACTION_UP);
		assertEquals(35, m._lblstar.getTextSize(), 0.01);
		// The star panel opens this package's store page with a VIEW intent.
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.solmeza.shajariyan", browser.getDataString());
	}

	@Test
	public void failedStreamHidesTheLoadingDialog() throws Exception {
		// Next shows the loading dialog while the next track prepares, and a server-died error
		// from the player closes it.
		touch(m._pnext.getObject(), MotionEvent.ACTION_DOWN);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		App.player().invokeErrorListener(100, -1004);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
