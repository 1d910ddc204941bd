/*
 * Splash activity that copies six bundled files into internal storage, starts the menu activity
 * and closes itself. It follows the same creation sequence as ads. onCreate builds the process BA
 * once, WaitForLayout polls every 5 ms until the layout is measured, and afterFirstLayout builds
 * this instance's BA before raising activity_create. Before that event it runs the process globals
 * of menu, codes, admobmoudule and httputils2service, once per process.
 */
package com.solmeza.shajariyan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
    /**
     * Replaced by each onCreate, so WaitForLayout and the static subs act on whichever instance it
     * holds.
     */
    public static main mostCurrent;

static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout || mostCurrent == null)
			return;
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
static boolean afterFirstLayout;
static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the four modules' process globals run once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solmeza.shajariyan", "com.solmeza.shajariyan.main");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is read only when the first processBA is made and passed to BALayout
	        // as its scale, for example 2.0 on a 320 dpi screen.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        processBA.setActivityPaused(true);
       	// requestFeature must come before setContentView on Android.
       	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.solmeza.shajariyan", "com.solmeza.shajariyan.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return main.class;
	}
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    // The flag is set before the calls, so if one of them throws, the rest are not retried on
	    // later calls. The checked exception is rethrown unchecked because this method declares
	    // none.
	    main.processGlobalsRun = true;
		try {
		        menu._process_globals();
		codes._process_globals();
		admobmoudule._process_globals();
		httputils2service._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The copies run on every creation, not only when _firsttime is true, so the internal copies are
 * replaced with the asset versions each time. Finish then keeps the splash from staying on the
 * back stack.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _f = "";
 //BA.debugLine="Activity.LoadLayout(\"splash\")";
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
 //BA.debugLine="For Each f As String In Array As String(\"0.lis\", \"1.lis\", \"2.lis\", \"3.lis\", \"ll.txt\", \"l.txt\")";
{
final String[] group2 = new String[]{"0.lis","1.lis","2.lis","3.lis","ll.txt","l.txt"};
final int groupLen2 = group2.length;
for (int index2 = 0;index2 < groupLen2 ;index2++){
_f = group2[index2];
 //BA.debugLine="File.Copy(File.DirAssets, f, File.DirInternal, f)";
File.Copy(File.getDirAssets(),_f,File.getDirInternal(),_f);
 }
};
 //BA.debugLine="StartActivity(menu)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(menu.getObject()));
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
return "";
}
}
