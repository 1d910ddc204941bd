package com.solmeza.shajariyan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.Msgbox;

import b4a.padina.stream.MusicStramer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/** The host's part: starts the app from main as the launcher does and follows it to the next screen. */
class App {
	/** Every track lasts this long and is ready this long after it is asked for. */
	static final int TRACK_MS = 5500, PREPARE_MS = 500;

	/** Lets the clock run, in steps of 10 ms: the main looper runs what falls due in each. */
	static void run(long ms) {
		for (long t = 0; t < ms; t += 10)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Opens the activity that the app asked for last. */
	static <T extends Activity> ActivityController<T> follow(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so each start can be followed only
		// once. If nothing was started, the intent is null and this line throws.
		if (!intent.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("started " + intent.getComponent());
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		// Lets the work that the new screen posted run.
		run(100);
		return screen;
	}

	/** Starts main, follows it to menu, and stands in for the decoder of the tracks. */
	static ActivityController<menu> start() throws Exception {
		// An empty dataFile means no file is written.
		return start("", "");
	}

	/** The same, with the data file dataFile holding content instead of what the app ships. */
	static ActivityController<menu> start(String dataFile, String content) throws Exception {
		newProcess();
		// frames come with the clock: Robolectric would otherwise move the clock on for each frame of the reels
		ShadowChoreographer.setPaused(true);
		// Every track lasts TRACK_MS and is prepared PREPARE_MS after it is asked for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, PREPARE_MS));
		Robolectric.buildActivity(main.class).setup();
		run(100);
		// The file is written after main has run and before menu opens, so menu reads content.
		if (!dataFile.isEmpty())
			Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(), dataFile).toPath(), content);
		return follow(menu.class);
	}

	/** Robolectric's stand-in for the device's player of the track that menu plays. */
	static ShadowMediaPlayer player() throws Exception {
		// mPlayer is not accessible from this package, so it is read by reflection.
		Field f = MusicStramer.class.getDeclaredField("mPlayer");
		f.setAccessible(true);
		return shadowOf((MediaPlayer) f.get(menu.mostCurrent._mp));
	}

	/** Each test runs as a new process of the app would: the modules' process state starts afresh. */
	static void newProcess() throws Exception {
		// Static state survives from test to test in one JVM. Resetting it makes main run its
		// process globals again, makes each activity count as first, and leaves no progress dialog
		// from an earlier test.
		main.processBA = menu.processBA = ads.processBA = null;
		main.isFirst = menu.isFirst = ads.isFirst = true;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		Msgbox.progressDialog = null;
	}
}
