/*
 * Checks menu's banner and interstitial ads, both of which depend on the data file 1.lis. With the
 * shipped data both appear, and writing "0" to 1.lis turns both off. The ad unit ids come from
 * 2.lis for the banner and 3.lis for the interstitial, both in the internal folder.
 */
package com.solmeza.shajariyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

@RunWith(RobolectricTestRunner.class)
public class AdMobTest {
	@Test
	public void bannerShowsUnderThePlayerWhenAdsAreOn() throws Exception {
		App.start();
		menu m = menu.mostCurrent;
		AbsoluteLayout.LayoutParams place = (AbsoluteLayout.LayoutParams) m._pnlad.getObject().getLayoutParams();
		int width = m._activity.getWidth(), height = m._activity.getHeight();
		// The banner panel sits 50 dip above the point 80% down the activity; for a height of 800
		// at scale 1 that is 640 - 50 = 590, within 1 px of rounding.
		assertEquals(height * 80 / 100 - Common.DipToCurrent(50), place.y, 1);
		assertEquals(width, place.width);
		assertEquals(Common.DipToCurrent(100), place.height);
		assertSame(m._pnlad.getObject(), m._adview1.getObject().getParent());
		assertEquals(File.ReadString(File.getDirInternal(), "2.lis"), m._adview1.AdUnitId);
	}

	@Test
	public void noBannerWhenAdsAreOff() throws Exception {
		App.start("1.lis", "0");
		assertFalse(menu.mostCurrent._pnlad.IsInitialized());
		assertNull(menu.mostCurrent._adview1.getObject());
	}

	@Test
	public void interstitialMutesThePlayerUntilItsScreenCloses() throws Exception {
		ActivityController<menu> player = App.start();
		menu m = menu.mostCurrent;
		// Play is clicked only once the first track is prepared; the interstitial then starts its
		// own screen, which follow opens.
		App.run(App.PREPARE_MS + 100);
		m._play.getObject().performClick();
		App.run(10);
		assertEquals(File.ReadString(File.getDirInternal(), "3.lis"), m._iad.getObject());
		ActivityController<AdViewWrapper.AdScreen> ad = App.follow(AdViewWrapper.AdScreen.class);
		// The player is muted while the ad screen is up.
		assertEquals(0, App.player().getLeftVolume(), 0);
		// The player screen is stopped while the ad covers it; back closes the ad, and after menu
		// restarts the volume is 1 again.
		player.pause().stop();
		ad.get().onBackPressed();
		assertTrue(ad.get().isFinishing());
		player.restart().resume();
		App.run(10);
		assertEquals(1, App.player().getLeftVolume(), 0);
	}

	@Test
	public void noInterstitialWhenAdsAreOff() throws Exception {
		App.start("1.lis", "0");
		App.run(App.PREPARE_MS + 100);
		menu.mostCurrent._play.getObject().performClick();
		App.run(10);
		assertFalse(menu.mostCurrent._iad.IsInitialized());
		// No activity was started, so no ad screen came up.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
