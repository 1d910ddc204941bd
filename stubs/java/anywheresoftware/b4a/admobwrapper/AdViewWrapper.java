/* A plain stand-in for AdMob's B4A wrapper (AdMob is an ad service and is not rebuilt here):
 * blank views, no network and no real ads. Every ad loads at once, blank. */
package anywheresoftware.b4a.admobwrapper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
	public String AdUnitId;
	private BA ba;
	private String eventName;

	/** A blank banner of the ad unit; raises <EventName>_ReceiveAd once loaded. */
	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		setObject(new View(ba.context));
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.AdUnitId = adUnitId;
	}

	public void LoadAd() {
		// A load here always succeeds at once with no network request, unlike a real ad load,
		// which can fail.
		BA.handler.post(() -> ba.raiseEvent(getObject(), eventName + "_receivead"));
	}

	/** A blank interstitial of the ad unit (its object): once loaded it is Ready and raises <EventName>_ReceiveAd. */
	public static class InterstitialAdWrapper extends AbsObjectWrapper<String> {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			setObject(adUnitId);
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd() {
			BA.handler.post(() -> {
				ready = true;
				ba.raiseEvent(this, eventName + "_receivead");
			});
		}

		public boolean getReady() {
			return ready;
		}

		/** Opens the full-screen ad screen over the activity. */
		public void Show() {
			ready = false;
			ba.currentContext().startActivity(new Intent(ba.currentContext(), AdScreen.class));
		}
	}

	/** The blank full-screen ad screen; back closes it. */
	public static class AdScreen extends Activity {
	}
}
