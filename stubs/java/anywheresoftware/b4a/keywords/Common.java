/* Stand-in for the B4A runtime's keywords (anywheresoftware.b4a.keywords.Common): the members
 * that this project calls, written from its callers. */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.lang.reflect.Method;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	/** File's members are static: File.ReadString works through this field. */
	public static anywheresoftware.b4a.objects.streams.File File;

	public static class Colors {
		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	/**
	 * Only Scale is filled in here, unlike B4A's LayoutValues, which also gives Width, Height and
	 * ApproximateScreenSize.
	 */
	public static class LayoutValues {
		public float Scale;
	}

	public static void LogImpl(String line, String message, int color) {
		BA.LogInfo(message);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getHeight());
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues values = new LayoutValues();
		values.Scale = ba.context.getResources().getDisplayMetrics().density;
		return values;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Msgbox.progressDialog = ProgressDialog.show(ba.currentContext(), "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (Msgbox.progressDialog != null)
			Msgbox.progressDialog.dismiss();
		Msgbox.progressDialog = null;
	}

	/** Starts an activity module (its class) or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Context context = ba.currentContext();
		// A module name passed as a String fails the Class cast here, unlike B4A's StartActivity,
		// which also accepts the activity's name.
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** A modal dialog: returns the DialogResponse of the button pressed (CANCEL when closed otherwise). */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon argument is ignored here, unlike B4A's Msgbox2, which shows it when it is not
		// Null.
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.currentContext()).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, Msgbox.listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, Msgbox.listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, Msgbox.listener);
		Msgbox.result = DialogResponse.CANCEL;
		Msgbox.showModal(builder.create());
		return Msgbox.result;
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		callSubDelayed(component, sub, argument);
	}

	/** Calls the module's sub later on the UI thread; nothing happens when the module has no such sub. */
	private static void callSubDelayed(Object component, String sub, Object... args) {
		// Unlike B4A, this stub never starts the target module and never waits for a paused
		// activity to resume.
		Class<?> module = component instanceof Class ? (Class<?>) component : component.getClass();
		BA.handler.post(() -> {
			for (Method m : module.getMethods())
				if (m.getName().equals("_" + sub.toLowerCase(BA.cul)) && m.getParameterCount() == args.length) {
					try {
						m.invoke(component instanceof Class ? null : component, args);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
		});
	}
}
