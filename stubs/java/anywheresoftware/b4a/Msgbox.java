/* Stand-in for the B4A runtime's Msgbox: B4A's modal dialogs, which wait for their answer on the UI thread
 * by running its messages themselves, and the progress dialog. */
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog progressDialog;
	static Dialog visible;
	public static int result;
	public static final DialogInterface.OnClickListener listener = (dialog, which) -> result = which;

	/** Shows the dialog and returns once it is closed. */
	public static void showModal(Dialog dialog) {
		visible = dialog;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (dialog.isShowing()) {
				Message msg = (Message) next.invoke(queue);
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			visible = null;
		}
	}

	public static void dismiss(boolean includeProgressDialog) {
		if (visible != null)
			visible.dismiss();
		if (includeProgressDialog && progressDialog != null)
			progressDialog.dismiss();
	}
}
