/*
 * Shows a scrollable list of titled links read from internal storage, and opens the tapped link in
 * a browser. onCreate builds the shared process BA once, marks the activity paused, installs a
 * BALayout and posts WaitForLayout, which polls every 5 ms until the layout has a width.
 * afterFirstLayout then builds this instance's BA, raises globals and then activity_create by
 * name, and only after that unpauses. The static subs below reach views and lists through
 * mostCurrent.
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
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;

public class ads extends Activity implements B4AActivity{
    /**
     * Set by every onCreate, so WaitForLayout and the static subs act on the newest instance.
     */
    public static ads mostCurrent;
public anywheresoftware.b4a.keywords.Common __c = null;
public ScrollViewWrapper _scrollads = null;
public LabelWrapper _add = null;
public LabelWrapper _lbllist = null;
public PanelWrapper _pnllistm = null;
public anywheresoftware.b4a.objects.collections.List _listlinks = null;
public Phone.PhoneIntents _pi = null;

static class WaitForLayout implements Runnable {
	public void run() {
		// Repeated onCreate calls can leave several runnables pending; the first one to find a
		// measured layout sets the flag, and the rest return here.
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
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solmeza.shajariyan", "com.solmeza.shajariyan.ads");
			processBA.loadHtSubs(this.getClass());
		}
        // Stays paused until the end of afterFirstLayout.
        processBA.setActivityPaused(true);
       	// Android requires requestFeature before setContentView, so this must stay ahead of it.
       	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private void afterFirstLayout() {
        // A newer onCreate has replaced this instance, so this one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.solmeza.shajariyan", "com.solmeza.shajariyan.ads");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // This must precede activity_create, because _globals gives each view field and _listlinks
        // an object that activity_create then writes to.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (ads) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return ads.class;
	}
/**
 * Rows are built only when 7.txt exists, and 5.txt and 6.txt are then read without a check of
 * their own, so they must exist too.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _listtitles = null;
int _i = 0;
PanelWrapper _panel = null;
int _top = 0;
 //BA.debugLine="Activity.LoadLayout(\"ads\")";
mostCurrent._activity.LoadLayout("ads",mostCurrent.activityBA);
 //BA.debugLine="If File.Exists(File.DirInternal, \"7.txt\") Then ' menu downloads 5.txt, 6.txt, then 7.txt";
if (File.Exists(File.getDirInternal(),"7.txt")) { 
 //BA.debugLine="add.Text = File.ReadString(File.DirInternal, \"7.txt\")";
mostCurrent._add.setText(BA.ObjectToCharSequence(File.ReadString(File.getDirInternal(),"7.txt")));
 //BA.debugLine="listtitles = File.ReadList(File.DirInternal, \"5.txt\")";
_listtitles = File.ReadList(File.getDirInternal(),"5.txt");
 //BA.debugLine="listlinks = File.ReadList(File.DirInternal, \"6.txt\")";
mostCurrent._listlinks = File.ReadList(File.getDirInternal(),"6.txt");
{
final int step6 = 1;
// An empty 5.txt gives a limit of -1, so no rows are added and the scroll panel height becomes 0.
final int limit6 = (int) (_listtitles.getSize()-1);
_i = (int) (0) ;
// Each row is 25%x tall and placed at top. On a 400 px wide screen, three titles give rows at 0,
// 100 and 200 and a panel height of 300. The tag stores i so that a click can find line i of
// 6.txt.
for (;_i <= limit6 ;_i = _i + step6 ) {
 //BA.debugLine="Dim panel As Panel";
_panel = new PanelWrapper();
 //BA.debugLine="panel.Initialize(\"\")";
_panel.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="scrollads.Panel.AddView(panel, 0, top, 100%x, 25%x)";
mostCurrent._scrollads.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
 //BA.debugLine="panel.LoadLayout(\"ads2\")";
_panel.LoadLayout("ads2",mostCurrent.activityBA);
 //BA.debugLine="lbllist.Text = listtitles.Get(i)";
mostCurrent._lbllist.setText(BA.ObjectToCharSequence(_listtitles.Get(_i)));
 //BA.debugLine="pnllistm.Tag = i";
mostCurrent._pnllistm.setTag((Object)(_i));
 //BA.debugLine="top = top + 25%x";
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
 }
};
 //BA.debugLine="scrollads.Panel.Height = top";
mostCurrent._scrollads.getPanel().setHeight(_top);
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._scrollads = new ScrollViewWrapper();
mostCurrent._add = new LabelWrapper();
mostCurrent._lbllist = new LabelWrapper();
mostCurrent._pnllistm = new PanelWrapper();
mostCurrent._listlinks = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pi = new Phone.PhoneIntents();
return "";
}
public static String  _lblads_click() throws Exception{
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
return "";
}
/**
 * Sender is the clicked row panel, and its tag (the row index set in activity_create) becomes a
 * number that indexes _listlinks. A tag of 2 opens the third line of 6.txt, so 6.txt needs at
 * least as many lines as 5.txt.
 */
public static String  _pnllistm_click() throws Exception{
PanelWrapper _panel = null;
 //BA.debugLine="panel = Sender";
_panel = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="StartActivity(pi.OpenBrowser(listlinks.Get(panel.Tag)))";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._pi.OpenBrowser(BA.ObjectToString(mostCurrent._listlinks.Get((int) (BA.ObjectToNumber(_panel.getTag())))))));
return "";
}
}
