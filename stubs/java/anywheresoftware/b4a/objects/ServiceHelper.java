/* Stand-in for the B4A runtime's ServiceHelper: this project has no Starter service to wait for. */
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: the activity goes on with its own start (wl) at once. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable wl, boolean b) {
			return true;
		}
	}
}
