/*
 * Tests how menu downloads the three ad texts from the base address written into l.txt, and how
 * the ads screen shows them. A local HTTP server on a free port serves whatever the test put in
 * served, answers 404 otherwise, and records each requested name in order in asked. setUp deletes
 * saved copies first, so any file that exists afterwards comes from a fresh download. await runs
 * the app's looper until a condition holds and then runs it on, so that an extra request would
 * show up in asked.
 */
package com.solmeza.shajariyan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** menu downloads the ad texts 5.txt, 6.txt, 7.txt; the ads screen shows them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	static final List<String> TEXTS = List.of("5.txt", "6.txt", "7.txt");
	final Map<String, byte[]> served = new HashMap<>();
	/**
	 * A copy-on-write list because the server's handler thread appends to it while the test thread
	 * reads it.
	 */
	final List<String> asked = new CopyOnWriteArrayList<>();
	HttpServer server;
	File dir;

	@Before
	public void setUp() throws Exception {
		dir = RuntimeEnvironment.getApplication().getFilesDir();
		for (String f : TEXTS)
			new File(dir, f).delete();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ads/", x -> {
			// Drops the five characters of /ads/, so /ads/6.txt gives 6.txt.
			String name = x.getRequestURI().getPath().substring(5);
			asked.add(name);
			byte[] body = served.get(name);
			// A length of -1 sends the 404 with no body.
			x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				x.getResponseBody().write(body);
			x.close();
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	static String sample(String f) throws Exception {
		// The path is relative to the working directory, so the tests must run from the project
		// root.
		return Files.readString(Path.of("stubs/www/ads", f));
	}

	String saved(String f) throws Exception {
		return Files.readString(new File(dir, f).toPath());
	}

	/** Starts the app with l.txt pointing at the server, which serves the given samples (404 otherwise). */
	void start(List<String> texts) throws Exception {
		for (String f : texts)
			served.put(f, sample(f).getBytes());
		App.start("l.txt", "http://127.0.0.1:" + server.getAddress().getPort() + "/ads/");
	}

	/** Runs the app until done holds (5 s at most), then a little more, so that a request too many would show. */
	static void await(BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// Each round runs 10 ms of app time and sleeps 5 ms of real time so the server and
			// download threads can move on.
			App.run(10);
			Thread.sleep(5);
		}
		// 30 rounds: 300 ms of app time and at least 150 ms of real time after the condition
		// holds.
		for (int i = 0; i < 30; i++) {
			App.run(10);
			Thread.sleep(5);
		}
	}

	@Test
	public void downloadChainSavesEachTextThenStops() throws Exception {
		start(TEXTS);
		await(() -> new File(dir, "7.txt").exists());
		// The texts are requested once each, in order, and nothing more.
		assertEquals(TEXTS, asked);
		for (String f : TEXTS)
			assertEquals(f, sample(f), saved(f));
	}

	@Test
	public void failedDownloadEndsTheChainWithNothingSaved() throws Exception {
		start(List.of("6.txt", "7.txt"));
		// Only 6.txt and 7.txt are served, so 5.txt gets a 404; the chain stops there and menu's
		// job gets a non-empty error message.
		await(() -> !menu._htt._errormessage.isEmpty());
		assertEquals(List.of("5.txt"), asked);
		for (String f : TEXTS)
			assertFalse(f, new File(dir, f).exists());
	}

	ads openAds() {
		menu.mostCurrent._lblad.getObject().performClick();
		App.follow(ads.class);
		return ads.mostCurrent;
	}

	@Test
	public void adsScreenListsTheTextsAndOpensTheLinks() throws Exception {
		// The texts are saved beforehand and nothing is served, so the screen can only fill from
		// the saved files.
		for (String f : TEXTS)
			Files.writeString(new File(dir, f).toPath(), sample(f));
		start(List.of());
		ads a = openAds();
		// 5.txt holds the titles and 6.txt the links, one per line and matched by index; 7.txt is
		// shown whole in _add.
		String[] titles = sample("5.txt").split("\n"), links = sample("6.txt").split("\n");
		ViewGroup rows = a._scrollads.getPanel().getObject();
		assertEquals(titles.length, rows.getChildCount());
		assertEquals(sample("7.txt"), a._add.getText());
		for (int i = 0; i < titles.length; i++) {
			// Each row holds a pnllistm panel with the title label lbllist; clicking the panel
			// opens its link with a VIEW intent.
			View row = ((ViewGroup) rows.getChildAt(i)).findViewById(R.id.pnllistm);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.lbllist)).getText().toString());
			row.performClick();
			Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browse.getAction());
			assertEquals(links[i], browse.getDataString());
		}
		// lblads closes the ads screen.
		a.findViewById(R.id.lblads).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void adsScreenBeforeTheDownloadShowsNoRows() throws Exception {
		start(List.of());
		ads a = openAds();
		// Without saved texts the screen shows no rows and an empty text.
		assertEquals(0, a._scrollads.getPanel().getNumberOfViews());
		assertEquals("", a._add.getText());
	}
}
