/*
 * Exercises MusicStramer on Robolectric's media player, where each track lasts 125 s and is ready
 * 300 ms after loading. The three static _mp_ methods are the event subs that the BA finds through
 * loadHtSubs for the event name "mp". They log each event into events, which setUp clears. run
 * moves the main looper on in 10 ms steps, so both callbacks and playback positions follow that
 * clock. loadAndPlay waits past the prepare time before calling Play.
 */
package b4a.padina.stream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MusicStramerTest {
	/**
	 * Static because the subs that fill it are static; each test starts from an empty list.
	 */
	static final List<String> events = new ArrayList<>();
	public static void _mp_streamready() { events.add("ready"); }
	public static void _mp_streamerror(String error, int code) { events.add(error + " " + code); }
	public static void _mp_streambuffer(int percent) { events.add("buffer " + percent); }

	final MusicStramer mp = new MusicStramer();

	static void run(long ms) {
		for (long t = 0; t < ms; t += 10)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	@Before
	public void setUp() {
		events.clear();
		// MediaInfo(125000, 300): a duration of 125 s and readiness 300 ms after prepare; the
		// timings asserted below follow from these.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(125000, 300));
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.solmeza.shajariyan", "x");
		ba.loadHtSubs(MusicStramerTest.class);
		assertFalse(mp.Isinitialized());
		mp.Initialize(ba, "mp");
		assertTrue(mp.Isinitialized());
	}

	void loadAndPlay() throws Exception {
		mp.Load("http://localhost/1.mp3");
		run(300);
		mp.Play();
	}

	@Test
	public void loadRaisesReadyThenBufferAndErrors() {
		mp.Load("http://localhost/1.mp3");
		// At 200 ms the 300 ms prepare time has not passed, so no event yet; by 400 ms ready has
		// arrived.
		run(200);
		assertEquals(List.of(), events);
		run(200);
		assertEquals(List.of("ready"), events);
		// The buffering listener is read from the player's field and called directly, which yields
		// "buffer 40".
		ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(mp.mPlayer, "mOnBufferingUpdateListener")
				.onBufferingUpdate(mp.mPlayer, 40);
		// The event text names the first argument by the MediaPlayer constants (100 server died,
		// 200 not valid for progressive playback, 1 unknown) and appends the second as the code.
		shadowOf(mp.mPlayer).invokeErrorListener(100, -1004);
		shadowOf(mp.mPlayer).invokeErrorListener(200, 7);
		shadowOf(mp.mPlayer).invokeErrorListener(1, -110);
		assertEquals(List.of("ready", "buffer 40", "MEDIA_ERROR_SERVER_DIED -1004",
				"MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK 7", "MEDIA_ERROR_UNKNOWN -110"), events);
	}

	@Test
	public void pauseTwiceResumesFromSamePosition() throws Exception {
		loadAndPlay();
		assertTrue(mp.IsPlaying() && mp.mPlayer.isPlaying());
		run(2000);
		// The first pause stops at 2000 ms, so the position is still 2000 a second later; the
		// second pause call resumes, and one more second brings it to 3000.
		mp.pause();
		assertFalse(mp.mPlayer.isPlaying());
		run(1000);
		assertEquals(2000, mp.GetPossition(), 20);
		mp.pause();
		run(1000);
		assertTrue(mp.mPlayer.isPlaying());
		assertEquals(3000, mp.GetPossition(), 20);
	}

	@Test
	public void seekTimesVolumeAndStop() throws Exception {
		loadAndPlay();
		mp.SeekTo(65000);
		run(100);
		// 65000 ms plus the 100 ms of run, within 20 ms for the 10 ms steps.
		assertEquals(65100, mp.GetPossition(), 20);
		// PlayingTime gives the position as mm:ss (65100 ms gives 01:05) and GetTime the duration
		// (125000 ms gives 02:05).
		assertEquals("01:05", mp.PlayingTime());
		assertEquals("02:05", mp.GetTime());
		assertEquals(125000, mp.GetDuration(), 0);
		mp.SetVolume(0.25f, 0.75f);
		assertEquals(0.25f, shadowOf(mp.mPlayer).getLeftVolume(), 0);
		assertEquals(0.75f, shadowOf(mp.mPlayer).getRightVolume(), 0);
		mp.stop();
		assertFalse(mp.IsPlaying() || mp.mPlayer.isPlaying());
	}

	@Test
	public void fileNameAndSize() throws Exception {
		// purl is static: "0" is its state in a new process, before the app's first Load
		ReflectionHelpers.setStaticField(MusicStramer.class, "purl", "0");
		assertEquals("null", mp.Getfilename());
		assertEquals(0, mp.GetFileSize(), 0);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", e -> {
			e.sendResponseHeaders(200, 1600000);
			e.getResponseBody().write(new byte[1600000]);
			e.close();
		});
		server.start();
		try {
			mp.Load("http://127.0.0.1:" + server.getAddress().getPort() + "/a/My%20Song.mp3");
			// The name is the last path segment with %20 decoded to a space.
			assertEquals("My Song.mp3", mp.Getfilename());
			// 1600000 bytes / 1048576 = 1.526, which GetFileSize returns as 1.53.
			assertEquals(1.53, mp.GetFileSize(), 0);
		} finally {
			server.stop(0);
		}
	}
}
