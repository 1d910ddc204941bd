/*
 * Runs a screen that lists track titles read from a local list file, streams the chosen track from
 * a URL built from a base link plus the track index, and shows ads along the way. The lifecycle
 * methods turn Android's Activity callbacks into named events on processBA, and these reach the
 * static underscore handlers. activity_create runs only after WaitForLayout sees a measured
 * layout. Static state ties the handlers together: track picks both the title in listring and the
 * file to load, repeat decides what t_tick does when a track ends, and num drives a chain of
 * downloads through JobDone and tok_click. Handlers reach the views through mostCurrent, the
 * instance set in onCreate and onResume.
 */
package com.solmeza.shajariyan;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.widget.SeekBar;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;

/**
 * Static fields keep their values when a new instance of the screen is created, while the view
 * fields are rebuilt by _globals on each create.
 */
public class menu extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	/**
	 * Being false makes onCreate ask for a window with no title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * onPause sets this when the screen is not finishing, so the next onCreate in the same process
     * can finish that older instance; onDestroy clears it. It is a weak reference, so it does not
     * keep a gone screen in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA marked as running and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * The static handlers use this instance's views. onCreate and onResume set it, and onPause
     * clears it unless dontPause is set.
     */
    public static menu mostCurrent;
    /**
     * activity_create sets this to tick every 100 ms, but it starts disabled. Only MP_StreamReady
     * enables it. Touches on next or back, list clicks and t_tick turn it off again when a track
     * is stopped or changed.
     */
    public static Timer _t = null;
/**
 * Index shared by listring and the track URL. The next and back steps clamp it to 0 ..
 * listring.Size - 1 before loadmusic_click reads listring.Get(track).
 */
public static int _track = 0;
/**
 * At 0, t_tick moves on to the next track when one ends; at 1 it reloads the same track.
 * reap1_click and reap2_click switch it.
 */
public static int _repeat = 0;
/**
 * _rr, _gg and _bb are copied from codes in activity_create and passed to Colors.RGB for the
 * backgrounds of title, lbllis and scrollview1.
 */
public static int _rr = 0;
public static int _gg = 0;
public static int _bb = 0;
public static Phone.PhoneWakeState _phone1 = null;
/**
 * Download job for the ad text files; each finished download arrives in _jobdone.
 */
public static httpjob _htt = null;
/**
 * Number of the ad text file being downloaded. It starts at 5 in activity_create and tok_click
 * raises it, up to 7.
 */
public static int _num = 0;
/**
 * Running y position in pixels where loaddate_click places the next row.
 */
public static int _top = 0;
public static int _rrr = 0;
public static int _ggg = 0;
public static int _bbb = 0;
/**
 * Base for track URLs, read from ll.txt in internal storage; loadmusic_click appends the track
 * index and .mp3.
 */
public static String _linkmusic = "";
/**
 * Base for ad file URLs, read from l.txt; num and .txt are appended to it.
 */
public static String _linkad = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public LabelWrapper _timers = null;
public LabelWrapper _timers2 = null;
public SeekBarWrapper _seekbar1 = null;
/**
 * Created in _globals, initialized again by every loadmusic_click, and released in onDestroy.
 */
public b4a.padina.stream.MusicStramer _mp = null;
/**
 * Titles read from 0.lis; index i holds the title shown for track i.
 */
public anywheresoftware.b4a.objects.collections.List _listring = null;
public ScrollViewWrapper _scrollview1 = null;
public LabelWrapper _label22 = null;
public PanelWrapper _pnllistm = null;
public LabelWrapper _title = null;
public AnimationWrapper _anim = null;
public ImageViewWrapper _carkh = null;
public ImageViewWrapper _carkh2 = null;
public LabelWrapper _reap1 = null;
public LabelWrapper _reap2 = null;
public PanelWrapper _pnext = null;
public PanelWrapper _pback = null;
public PanelWrapper _pnlstar = null;
public PanelWrapper _pnlcass = null;
public LabelWrapper _lblnext = null;
public LabelWrapper _lblback = null;
public LabelWrapper _lblstar = null;
public LabelWrapper _lblicon = null;
public LabelWrapper _lbllis = null;
public LabelWrapper _play = null;
public LabelWrapper _pause = null;
public Phone.PhoneIntents _lstar = null;
public PanelWrapper _pnlad = null;
public AdViewWrapper _adview1 = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public b4a.example.autoscalefont _fontsize = null;
public LabelWrapper _lblad = null;
public PanelWrapper _pnllist = null;
public main _main = null;
public ads _ads = null;
public codes _codes = null;
public admobmoudule _admobmoudule = null;
public httputils2service _httputils2service = null;

/**
 * Polls every 5 ms until the layout has a width other than zero. It then fixes the layout params
 * to the measured width and height and runs afterFirstLayout once. A set afterFirstLayout flag or
 * a null mostCurrent ends a poll left over from an earlier instance.
 */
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
/**
 * Each onCreate resets this to false, and WaitForLayout sets it once the first measurement
 * arrives.
 */
static boolean afterFirstLayout;
/**
 * True only for the first activity_create in this process; it is passed as FirstTime and then
 * cleared.
 */
static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context: the first onCreate builds it and later instances reuse it. Every hook
	 * and event goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context built in afterFirstLayout. It stays null until then, and onResume
     * relies on that to tell that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * addMenuItem fills this list and onCreateOptionsMenu turns it into menu entries; null means
     * there is no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout can check that they
        // still belong to this instance.
        mostCurrent = this;
		// Only the first instance in the process builds processBA and sets the device scale. Later
		// instances instead finish any older one still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solmeza.shajariyan", "com.solmeza.shajariyan.menu");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menu).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView below; Android rejects it once content
		// has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        
        // Drops the shared link to an older activity context until afterFirstLayout publishes the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was being measured, so only
        // the current one builds its context.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.solmeza.shajariyan", "com.solmeza.shajariyan.menu");
        
        // Published as a weak reference, so shared code can reach this screen's context without
        // holding on to it.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solmeza.shajariyan.menu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        // _globals must run before activity_create, which uses the view wrappers it creates.
        initializeGlobals();
        
        BA.LogInfo("** Activity (menu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may lead to a pause that clears mostCurrent; in that case no resume is
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection, and only on API 11 and later, so the options menu is rebuilt and
        // items added during activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Added items become visible only the next time onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        
        try {
            // The home button is enabled only if an activity_actionbarhomeclick handler exists.
            // Reflection keeps this from failing where ActionBar is missing, and any error is just
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item moves into the
				        // action bar when there is space for it.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// The event name is lowercased with BA.cul before _click is added; an item with event
			// name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
    @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button that onCreateOptionsMenu enables.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the sender of the event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return menu.class;
	}
	/**
	 * Cached results of subExists, so a key press does not look the handler up again; null means
	 * it has not been checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true uses up the key before activity_keypress sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is reported as handled at once, and
			// activity_keypress runs from a later handler message, outside the key dispatch. Other
			// keys run it directly and go on to the default handling when it returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result counts as handled, like true; only an explicit false reaches the
			// default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the screen is paused before afterFirstLayout has run; no
        // events were raised yet, so there is nothing to report.
        if (_activity == null)
            return;
		// Only the current instance reports a pause.
		if (this != mostCurrent)
			return; 
		// Open message boxes are closed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the event is raised but the screen keeps running and stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that is finishing is not recorded. One that Android may recreate is recorded,
        // so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);

	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that no later onCreate tries to finish this destroyed instance.
		previousOne = null;
		// the player of this screen stops with it: a new screen (a turned device) makes its own
		if (_mp != null)
			_mp.release();
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        // The resumed instance becomes current again after onPause cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the screen as a weak reference and raises activity_resume from a later message, but
     * only if that screen is still current. A pause in between therefore cancels the resume event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menu) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA gets the full result first; the hooks then see only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to create this instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult for each permission, with its name and whether its
        // grant code is 0, Android's PERMISSION_GRANTED. One granted and one denied permission
        // give two events: true, then false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                     
        }
        
    }
public static void initializeProcessGlobals() {
             try {
                // Calls the main class of the app's package by reflection; any failure, including
                // a missing method, is rethrown as an unchecked RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
/**
 * Order matters here. The main layout loads first, so the view fields point at real views before
 * they are colored. The two link files are read from internal storage because later URLs are built
 * from them, and the download chain starts at num 5. loaddate_click builds the list and leaves
 * track at the last row index, so track is reset to 0 before loadmusic_click loads the first title
 * and linkmusic + "0.mp3". The timer starts disabled; MP_StreamReady turns it on.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLine="Activity.LoadLayout(\"main\")";
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
 //BA.debugLine="_linkmusic = File.ReadString(File.DirInternal, \"l";
_linkmusic = File.ReadString(File.getDirInternal(),"ll.txt");
 //BA.debugLine="_linkad = File.ReadString(File.DirInternal, \"l.tx";
_linkad = File.ReadString(File.getDirInternal(),"l.txt");
 //BA.debugLine="htt.Initialize(\"htt\")";
_htt._initialize(processBA,"htt",menu.getObject());
 //BA.debugLine="num = 5";
_num = (int) (5);
 //BA.debugLine="htt.Download(linkad&num&\".txt\")";
_htt._download(_linkad+BA.NumberToString(_num)+".txt");
 //BA.debugLine="phone1.KeepAlive(True)";
_phone1.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="codes.colorha";
mostCurrent._codes._colorha(mostCurrent.activityBA);
 //BA.debugLine="rr = codes.r";
_rr = mostCurrent._codes._r;
 //BA.debugLine="gg = codes.g";
_gg = mostCurrent._codes._g;
 //BA.debugLine="bb = codes.b";
_bb = mostCurrent._codes._b;
 //BA.debugLine="rrr = codes.rr";
_rrr = mostCurrent._codes._rr;
 //BA.debugLine="ggg = codes.gg";
_ggg = mostCurrent._codes._gg;
 //BA.debugLine="bbb = codes.bb";
_bbb = mostCurrent._codes._bb;
 //BA.debugLine="codes.changecolor(Colors.RGB(rrr, ggg, bbb))";
mostCurrent._codes._changecolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB(_rrr,_ggg,_bbb));
 //BA.debugLine="pause.TextColor = Colors.RGB(rrr, ggg, bbb)";
mostCurrent._pause.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_rrr,_ggg,_bbb));
 //BA.debugLine="reap2.TextColor = Colors.RGB(rrr, ggg, bbb)";
mostCurrent._reap2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_rrr,_ggg,_bbb));
 //BA.debugLine="title.Color = Colors.RGB(rr, gg, bb)";
mostCurrent._title.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_rr,_gg,_bb));
 //BA.debugLine="pnlcass.Color =Colors.RGB(rrr, ggg, bbb)";
mostCurrent._pnlcass.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_rrr,_ggg,_bbb));
 //BA.debugLine="lbllis.Color = Colors.RGB(rr, gg, bb)";
mostCurrent._lbllis.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_rr,_gg,_bb));
 //BA.debugLine="scrollview1.Color = Colors.RGB(rr, gg, bb)";
mostCurrent._scrollview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_rr,_gg,_bb));
 //BA.debugLine="fontsize.Initialize";
mostCurrent._fontsize._initialize(processBA);
 //BA.debugLine="lbllis.TextSize = fontsize.returnscaledsize(25)";
mostCurrent._lbllis.setTextSize((float) (mostCurrent._fontsize._returnscaledsize((int) (25))));
 //BA.debugLine="loaddate_click";
_loaddate_click();
 //BA.debugLine="disablestrictmode";
_disablestrictmode();
 //BA.debugLine="t.Initialize(\"t\",100)";
_t.Initialize(processBA,"t",(long) (100));
 //BA.debugLine="t.Enabled = False";
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="track = 0";
_track = (int) (0);
 //BA.debugLine="loadmusic_click";
_loadmusic_click();
 //BA.debugLine="admobmoudule.showbannerad(pnlad, adview1, Activit";
mostCurrent._admobmoudule._showbannerad(mostCurrent.activityBA,mostCurrent._pnlad,mostCurrent._adview1,mostCurrent._activity,menu.getObject());
 //BA.debugLine="End Sub";
return "";
}
/**
 * On the back key, asks a modal Yes/No question. Yes finishes the screen and exits the app; No
 * leaves everything as it is. Back is reported as handled either way, so HandleKeyDelayed does not
 * finish the screen itself. Any other key returns false and goes on to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _result = 0;
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLine="If KeyCode = KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLine="Dim result As Int =Msgbox2(\"Do you want to exit";
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to exit the app?"),BA.ObjectToCharSequence("Exit the application"),"Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 //BA.debugLine="If result = DialogResponse.POSITIVE Then";
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="ExitApplication";
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLine="End Sub";
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets full volume again when the screen returns, after iad_receivead muted the stream for an
 * interstitial. It only does this once iad has been initialized.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="If iad.IsInitialized Then";
if (mostCurrent._iad.IsInitialized()) { 
 //BA.debugLine="mp.SetVolume(1,1)";
mostCurrent._mp.SetVolume((float) (1),(float) (1));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs when the banner has an ad. The panel is emptied first so repeated ads do not pile up, then
 * adview1 fills all of pnlad.
 */
public static String  _ad_receivead() throws Exception{
 //BA.debugLine="Sub ad_ReceiveAd";
 //BA.debugLine="pnlad.RemoveAllViews";
mostCurrent._pnlad.RemoveAllViews();
 //BA.debugLine="pnlad.AddView(adview1, 0, 0, pnlad.Width, pnlad.H";
mostCurrent._pnlad.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlad.getWidth(),mostCurrent._pnlad.getHeight());
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets up a full counterclockwise turn, 0 to -360 degrees, every 3000 ms, repeating without end
 * (-1 is Android's INFINITE), and starts it on carkh and carkh2. Android's default interpolator
 * eases in and out, so a LinearInterpolator is set on the underlying animation by reflection to
 * keep the turn at an even speed with no slowdown at each repeat.
 */
public static String  _animationload_click() throws Exception{
JavaObject _jo = null;
JavaObject _in = null;
 //BA.debugLine="Sub animationload_click";
 //BA.debugLine="anim.InitializeRotateCenter(\"anim\", 0, -360, cark";
mostCurrent._anim.InitializeRotateCenter(mostCurrent.activityBA,"anim",(float) (0),(float) (-360),(android.view.View)(mostCurrent._carkh.getObject()));
 //BA.debugLine="anim.InitializeRotateCenter(\"anim\", 0, -360, cark";
mostCurrent._anim.InitializeRotateCenter(mostCurrent.activityBA,"anim",(float) (0),(float) (-360),(android.view.View)(mostCurrent._carkh2.getObject()));
 //BA.debugLine="anim.Duration = 3000";
mostCurrent._anim.setDuration((long) (3000));
 //BA.debugLine="anim.RepeatCount = -1";
mostCurrent._anim.setRepeatCount((int) (-1));
 //BA.debugLine="anim.Start(carkh)";
mostCurrent._anim.Start((android.view.View)(mostCurrent._carkh.getObject()));
 //BA.debugLine="anim.Start(carkh2)";
mostCurrent._anim.Start((android.view.View)(mostCurrent._carkh2.getObject()));
 //BA.debugLine="Dim jo As JavaObject = anim";
_jo = new JavaObject();
 //BA.debugLine="jo=anim";
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._anim.getObject());
 //BA.debugLine="Dim in As JavaObject";
_in = new JavaObject();
 //BA.debugLine="in.InitializeNewInstance(\"android.view.animation.L";
_in.InitializeNewInstance("android.view.animation.LinearInterpolator",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="jo.RunMethod(\"setInterpolator\",Array As Object (i";
_jo.RunMethod("setInterpolator",new Object[]{_in.getObject()});
 //BA.debugLine="End Sub";
return "";
}
/**
 * Moves one track forward, clamped to the last index: with 10 titles, track 9 stays 9 and the last
 * track loads again. Unlike btn_next2_click, it leaves restarting the rotation to MP_StreamReady.
 */
public static String  _btn_next_click() throws Exception{
 //BA.debugLine="Sub btn_next_click";
 //BA.debugLine="track = track + 1";
_track = (int) (_track+1);
 //BA.debugLine="If track > listring.Size - 1 Then";
if (_track>mostCurrent._listring.getSize()-1) { 
 //BA.debugLine="track = listring.Size - 1";
_track = (int) (mostCurrent._listring.getSize()-1);
 };
 //BA.debugLine="loadmusic_click";
_loadmusic_click();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Moves one track back, clamped at 0, so at track 0 the first track loads again. The rotation
 * restarts right away, even though loadmusic_click has just stopped it.
 */
public static String  _btn_next2_click() throws Exception{
 //BA.debugLine="Sub btn_next2_click";
 //BA.debugLine="track = track - 1";
_track = (int) (_track-1);
 //BA.debugLine="If track < 0 Then";
if (_track<0) { 
 //BA.debugLine="track = 0";
_track = (int) (0);
 };
 //BA.debugLine="loadmusic_click";
_loadmusic_click();
 //BA.debugLine="animationload_click";
_animationload_click();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Removes the children from the last index down to 0, so each removal leaves the lower indexes
 * valid; counting upward would skip every other view. The panel height is then reset to 0.5%x,
 * which is 2 px on a screen 400 px wide.
 */
public static String  _clearscrollview(anywheresoftware.b4a.objects.ScrollViewWrapper _sv) throws Exception{
int _i = 0;
 //BA.debugLine="Sub ClearScrollView(sv As ScrollView)";
 //BA.debugLine="For i = sv.Panel.NumberOfViews - 1 To 0 Step -1";
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_sv.getPanel().getNumberOfViews()-1) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
 //BA.debugLine="sv.Panel.RemoveViewAt(i)";
_sv.getPanel().RemoveViewAt(_i);
 }
};
 //BA.debugLine="sv.Panel.Height = 0.5%x";
_sv.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Does two separate things. First it calls this class's ChangeColor on seekbar1 by reflection with
 * the rrr, ggg, bbb color, so it has to run after activity_create sets those. Then, on API levels
 * above 9, it builds a StrictMode thread policy with permitAll and installs it. After that, the
 * main thread may do disk and network work without StrictMode penalties.
 */
public static String  _disablestrictmode() throws Exception{
JavaObject _jo = null;
JavaObject _jo1 = null;
JavaObject _jo2 = null;
JavaObject _jo3 = null;
JavaObject _jo4 = null;
 //BA.debugLine="Sub disablestrictmode";
 //BA.debugLine="Dim jo As JavaObject";
_jo = new JavaObject();
 //BA.debugLine="jo.InitializeContext";
_jo.InitializeContext(processBA);
 //BA.debugLine="jo.RunMethod(\"ChangeColor\", Array(seekbar1, Color";
_jo.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._seekbar1.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(_rrr,_ggg,_bbb))});
 //BA.debugLine="jo.InitializeStatic(\"android.os.Build.VERSION\")";
_jo.InitializeStatic("android.os.Build.VERSION");
 //BA.debugLine="If jo.GetField(\"SDK_INT\").AsNumber > 9 Then";
if (BA.ObjectToNumber(_jo.GetField("SDK_INT"))>9) { 
 //BA.debugLine="Dim jo1 As JavaObject, jo2 As JavaObject, jo3 As";
_jo1 = new JavaObject();
_jo2 = new JavaObject();
_jo3 = new JavaObject();
_jo4 = new JavaObject();
 //BA.debugLine="jo1.InitializeNewInstance(\"android.os.StrictMode";
_jo1.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="jo2 = jo1.RunMethodJO(\"permitAll\", Null)";
_jo2 = _jo1.RunMethodJO("permitAll",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="jo3 = jo2.RunMethodJO(\"build\", Null) 'ignore sta";
_jo3 = _jo2.RunMethodJO("build",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="jo4.InitializeStatic(\"android.os.StrictMode\")";
_jo4.InitializeStatic("android.os.StrictMode");
 //BA.debugLine="jo4.RunMethod(\"setThreadPolicy\", Array(jo3.Objec";
_jo4.RunMethod("setThreadPolicy",new Object[]{_jo3.getObject()});
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates fresh wrappers for this instance's views and helpers and resets the per-instance values.
 * It runs before activity_create, so the links read there are not wiped out. The top value of 3%x
 * set here is later replaced by loaddate_click.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Dim timers, timers2 As Label";
mostCurrent._timers = new LabelWrapper();
mostCurrent._timers2 = new LabelWrapper();
 //BA.debugLine="Dim seekbar1 As SeekBar";
mostCurrent._seekbar1 = new SeekBarWrapper();
 //BA.debugLine="Dim mp As MusicStramer";
mostCurrent._mp = new b4a.padina.stream.MusicStramer();
 //BA.debugLine="Dim listring, listadd As List";
mostCurrent._listring = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim scrollview1 As ScrollView";
mostCurrent._scrollview1 = new ScrollViewWrapper();
 //BA.debugLine="top = 3%x";
_top = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
 //BA.debugLine="Dim label22 As Label";
mostCurrent._label22 = new LabelWrapper();
 //BA.debugLine="Dim pnllistm As Panel";
mostCurrent._pnllistm = new PanelWrapper();
 //BA.debugLine="Dim title As Label";
mostCurrent._title = new LabelWrapper();
 //BA.debugLine="Dim anim As Animation";
mostCurrent._anim = new AnimationWrapper();
 //BA.debugLine="Dim carkh,carkh2 As ImageView";
mostCurrent._carkh = new ImageViewWrapper();
mostCurrent._carkh2 = new ImageViewWrapper();
 //BA.debugLine="Dim reap1 As Label";
mostCurrent._reap1 = new LabelWrapper();
 //BA.debugLine="Dim reap2 As Label";
mostCurrent._reap2 = new LabelWrapper();
 //BA.debugLine="Dim pnext As Panel";
mostCurrent._pnext = new PanelWrapper();
 //BA.debugLine="Dim pback As Panel";
mostCurrent._pback = new PanelWrapper();
 //BA.debugLine="Dim pnlstar As Panel";
mostCurrent._pnlstar = new PanelWrapper();
 //BA.debugLine="Dim pnlcass As Panel";
mostCurrent._pnlcass = new PanelWrapper();
 //BA.debugLine="Dim lblnext As Label";
mostCurrent._lblnext = new LabelWrapper();
 //BA.debugLine="Dim lblback As Label";
mostCurrent._lblback = new LabelWrapper();
 //BA.debugLine="Dim lblstar As Label";
mostCurrent._lblstar = new LabelWrapper();
 //BA.debugLine="Dim lblicon As Label";
mostCurrent._lblicon = new LabelWrapper();
 //BA.debugLine="Dim lbllis As Label";
mostCurrent._lbllis = new LabelWrapper();
 //BA.debugLine="Dim play As Label";
mostCurrent._play = new LabelWrapper();
 //BA.debugLine="Dim pause As Label";
mostCurrent._pause = new LabelWrapper();
 //BA.debugLine="Dim lstar As PhoneIntents";
mostCurrent._lstar = new Phone.PhoneIntents();
 //BA.debugLine="Dim pnlad As Panel";
mostCurrent._pnlad = new PanelWrapper();
 //BA.debugLine="Dim adview1 As AdView";
mostCurrent._adview1 = new AdViewWrapper();
 //BA.debugLine="Dim iad As InterstitialAd";
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
 //BA.debugLine="Dim fontsize As autoscalefont";
mostCurrent._fontsize = new b4a.example.autoscalefont();
 //BA.debugLine="Dim rrr,ggg,bbb As Int";
_rrr = 0;
_ggg = 0;
_bbb = 0;
 //BA.debugLine="Dim lblad As Label";
mostCurrent._lblad = new LabelWrapper();
 //BA.debugLine="Dim pnllist As Panel";
mostCurrent._pnllist = new PanelWrapper();
_linkmusic = "";
_linkad = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the interstitial only when it reports Ready, and mutes the stream while it is on screen;
 * activity_resume sets volume 1,1 again.
 */
public static String  _iad_receivead() throws Exception{
 //BA.debugLine="Sub iad_ReceiveAd";
 //BA.debugLine="If iad.Ready = True Then";
if (mostCurrent._iad.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="iad.Show";
mostCurrent._iad.Show();
 //BA.debugLine="mp.SetVolume(0,0)";
mostCurrent._mp.SetVolume((float) (0),(float) (0));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Saves each successful download under the current num, then starts the next one while num is
 * below 7. Trace: create fetches file 5; once done, 5.txt is saved and, since 5 < 7, tok_click
 * fetches 6; then 6.txt is saved and 7 is fetched; then 7.txt is saved and the chain stops. A
 * failed job writes nothing and ends the chain. The output is opened without append, so an older
 * copy is replaced.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
 //BA.debugLine="Sub JobDone(Job As HttpJob)";
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="If Job.Success Then";
if (_job._success) { 
 //BA.debugLine="Dim out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLine="out = File.OpenOutput(File.DirInternal, num & \".";
_out = File.OpenOutput(File.getDirInternal(),BA.NumberToString(_num)+".txt",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="File.Copy2(Job.GetInputStream, out)";
File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
 //BA.debugLine="out.Close";
_out.Close();
 //BA.debugLine="If num < 7 Then";
if (_num<7) { 
 //BA.debugLine="tok_click";
_tok_click();
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens the ads screen on top of this one.
 */
public static String  _lblad_click() throws Exception{
 //BA.debugLine="Private Sub lblad_click";
 //BA.debugLine="StartActivity(ads)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ads.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Rebuilds the list: clears scrollview1, reads the titles from 0.lis, and adds one row per title
 * from the basicapp layout, 66 dip tall with a 0.25%x gap. At 400 px width and density 1, top
 * starts at 1, rows sit at 1, 68 and 135, and three rows leave a panel height of 202. After each
 * row loads, label22, lblicon and pnllistm are set for that row, and pnllistm gets the row index
 * as its tag for pnllistm_click.
 */
public static String  _loaddate_click() throws Exception{
int _numf = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
 //BA.debugLine="Sub loaddate_click";
 //BA.debugLine="clearscrollview(scrollview1)";
_clearscrollview(mostCurrent._scrollview1);
 //BA.debugLine="top = 0.25%x";
_top = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.25),mostCurrent.activityBA);
 //BA.debugLine="Dim numf As Int = 0";
_numf = (int) (0);
 //BA.debugLine="listring = File.ReadList(File.DirInternal, 0 & \"";
mostCurrent._listring = File.ReadList(File.getDirInternal(),BA.NumberToString(0)+".lis");
{
final int step7 = 1;
// An empty list gives a limit of -1, so no rows are added and the panel height is just the first
// gap.
final int limit7 = (int) (mostCurrent._listring.getSize()-1);
_numf = (int) (0) ;
for (;_numf <= limit7 ;_numf = _numf + step7 ) {
// track keeps the index of the row being built
_track = _numf;
 //BA.debugLine="Dim panel As Panel";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="panel.Initialize(\"\")";
_panel.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="scrollview1.Panel.AddView(panel, 0%x, top , 100%";
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_panel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)));
 //BA.debugLine="panel.LoadLayout(\"basicapp\")";
_panel.LoadLayout("basicapp",mostCurrent.activityBA);
 //BA.debugLine="label22.Text = listring.Get(track)";
mostCurrent._label22.setText(BA.ObjectToCharSequence(mostCurrent._listring.Get(_track)));
 //BA.debugLine="lblicon.TextColor = Colors.RGB(rrr, ggg, bbb)";
mostCurrent._lblicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_rrr,_ggg,_bbb));
 //BA.debugLine="label22.TextSize = fontsize.returnscaledsize(20)";
mostCurrent._label22.setTextSize((float) (mostCurrent._fontsize._returnscaledsize((int) (20))));
 //BA.debugLine="lblicon.TextSize = fontsize.returnscaledsize(30)";
mostCurrent._lblicon.setTextSize((float) (mostCurrent._fontsize._returnscaledsize((int) (30))));
 //BA.debugLine="top = top + DipToCurrent(66) + 0.25%x";
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.25),mostCurrent.activityBA));
 //BA.debugLine="pnllistm.Tag = track";
mostCurrent._pnllistm.setTag((Object)(_track));
 }
};
 //BA.debugLine="scrollview1.Panel.Height = top";
mostCurrent._scrollview1.getPanel().setHeight(_top);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Requests an interstitial only at the twelve listed track indexes. It then initializes _mp again,
 * stops it and loads linkmusic + track + ".mp3"; track 4 loads linkmusic + "4.mp3" after the ad
 * request. A cancelable progress dialog stays up until MP_StreamReady or MP_StreamError hides it.
 * The title comes from listring.Get(track), so track must be a valid index. Pause replaces play on
 * screen.
 */
public static String  _loadmusic_click() throws Exception{
 //BA.debugLine="Sub loadmusic_click";
 //BA.debugLine="If track = 2 Or track = 4 Or track = 10 Or track =";
if (_track==2 || _track==4 || _track==10 || _track==15 || _track==25 || _track==65 || _track==77 || _track==101 || _track==107 || _track==121 || _track==125 || _track==136) { 
 //BA.debugLine="admobmoudule.showinterstitialad(iad,Activity,Me)";
mostCurrent._admobmoudule._showinterstitialad(mostCurrent.activityBA,mostCurrent._iad,mostCurrent._activity,menu.getObject());
 };
 //BA.debugLine="mp.Initialize(\"mp\")";
mostCurrent._mp.Initialize(processBA,"mp");
 //BA.debugLine="mp.stop";
mostCurrent._mp.stop();
 //BA.debugLine="mp.Load(linkmusic&track&\".mp3\") ' start buffering";
mostCurrent._mp.Load(_linkmusic+BA.NumberToString(_track)+".mp3");
 //BA.debugLine="ProgressDialogShow2(\"Loading...  please wait...\"";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading...  please wait..."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="anim.Stop(carkh)";
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh.getObject()));
 //BA.debugLine="anim.Stop(carkh2)";
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh2.getObject()));
 //BA.debugLine="title.Text = listring.Get(track)";
mostCurrent._title.setText(BA.ObjectToCharSequence(mostCurrent._listring.Get(_track)));
 //BA.debugLine="pause.Visible = True";
mostCurrent._pause.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="play.Visible = False";
mostCurrent._play.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only logs the buffering value that _mp reports; nothing on screen changes.
 */
public static String  _mp_streambuffer(int _buffering) throws Exception{
 //BA.debugLine="Sub MP_StreamBuffer(buffering As Int)";
 //BA.debugLine="Log(\"buffering=\" & buffering)";
anywheresoftware.b4a.keywords.Common.LogImpl("41310722","buffering="+BA.NumberToString(_buffering),0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Logs the message and the code, and hides the loading dialog that loadmusic_click opened.
 */
public static String  _mp_streamerror(String _error,int _errorcode) throws Exception{
 //BA.debugLine="Sub MP_StreamError(error As String, errorcode As I";
 //BA.debugLine="Log(\"error=\" & error)";
anywheresoftware.b4a.keywords.Common.LogImpl("41376257","error="+_error,0);
 //BA.debugLine="Log(\"error=\" & errorcode)";
anywheresoftware.b4a.keywords.Common.LogImpl("41376258","error="+BA.NumberToString(_errorcode),0);
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts playback and sets seekbar1's range to the duration, so the positions set in t_tick fit
 * it. It starts the rotation, enables the 100 ms timer, and shows the total time in timers2.
 * play_click also calls this to resume after a pause.
 */
public static String  _mp_streamready() throws Exception{
 //BA.debugLine="Sub MP_StreamReady";
 //BA.debugLine="Log(\"ready for play\")";
anywheresoftware.b4a.keywords.Common.LogImpl("41245186","ready for play",0);
 //BA.debugLine="mp.Play";
mostCurrent._mp.Play();
 //BA.debugLine="seekbar1.Max = mp.GetDuration";
mostCurrent._seekbar1.setMax((int) (mostCurrent._mp.GetDuration()));
 //BA.debugLine="animationload_click";
_animationload_click();
 //BA.debugLine="t.Enabled = True";
_t.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="timers2.Text = mp.GetTime";
mostCurrent._timers2.setText(BA.ObjectToCharSequence(mostCurrent._mp.GetTime()));
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="Log(\"is playing check=\"&mp.IsPlaying)";
anywheresoftware.b4a.keywords.Common.LogImpl("41245193","is playing check="+BA.ObjectToString(mostCurrent._mp.IsPlaying()),0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Pauses _mp instead of stopping it, stops the rotation, and shows play in place of pause.
 */
public static String  _pause_click() throws Exception{
 //BA.debugLine="Sub pause_click";
 //BA.debugLine="anim.Stop(carkh)";
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh.getObject()));
 //BA.debugLine="anim.Stop(carkh2)";
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh2.getObject()));
 //BA.debugLine="mp.pause";
mostCurrent._mp.pause();
 //BA.debugLine="pause.Visible = False";
mostCurrent._pause.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="play.Visible = True";
mostCurrent._play.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
return "";
}
/**
 * switchObjectToInt gives 0 for ACTION_DOWN, 1 for ACTION_UP and -1 for any other action, which
 * does nothing. The back step happens on press: the timer and playback stop, track drops by one
 * (clamped at 0), and the label shrinks to 25. Release sets the label back to 35.
 */
public static String  _pback_touch(int _action,float _x,float _y) throws Exception{
 //BA.debugLine="Sub pback_touch(Action As Int, X As Float, Y As Fl";
 //BA.debugLine="Select Action";
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP)) {
case 0:
 //BA.debugLine="t.Enabled = False";
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="mp.stop";
mostCurrent._mp.stop();
 //BA.debugLine="track = track -1 ' decreas counter num by 1";
_track = (int) (_track-1);
 //BA.debugLine="If track < 0 Then";
if (_track<0) { 
 //BA.debugLine="track = 0";
_track = (int) (0);
 };
 //BA.debugLine="loadmusic_click";
_loadmusic_click();
 //BA.debugLine="lblback.TextSize = 25";
mostCurrent._lblback.setTextSize((float) (25));
 break;
case 1:
 //BA.debugLine="lblback.TextSize = 35";
mostCurrent._lblback.setTextSize((float) (35));
 break;
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resumes through MP_StreamReady, which plays, enables the timer and starts the rotation. If
 * timers2 still reads 00:00, the rotation is stopped again; otherwise animationload_click starts
 * it once more. Every press also requests an interstitial.
 */
public static String  _play_click() throws Exception{
 //BA.debugLine="Sub play_click";
 //BA.debugLine="mp_streamready";
_mp_streamready();
 //BA.debugLine="If timers2.Text = \"00:00\" Then";
if ((mostCurrent._timers2.getText()).equals("00:00")) { 
 //BA.debugLine="anim.Stop(carkh)";
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh.getObject()));
 //BA.debugLine="anim.Stop(carkh2)";
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh2.getObject()));
 }else {
 //BA.debugLine="animationload_click";
_animationload_click();
 };
 //BA.debugLine="pause.Visible = True";
mostCurrent._pause.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="play.Visible = False";
mostCurrent._play.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="admobmoudule.showinterstitialad(iad,Activity,Me)";
mostCurrent._admobmoudule._showinterstitialad(mostCurrent.activityBA,mostCurrent._iad,mostCurrent._activity,menu.getObject());
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same press and release scheme as pback_touch, but it steps forward and clamps at the last index,
 * listring.Size - 1.
 */
public static String  _pnext_touch(int _action,float _x,float _y) throws Exception{
 //BA.debugLine="Sub pnext_touch(Action As Int, X As Float, Y As Fl";
 //BA.debugLine="Select Action";
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP)) {
case 0:
 //BA.debugLine="t.Enabled = False";
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="mp.stop";
mostCurrent._mp.stop();
 //BA.debugLine="track = track + 1";
_track = (int) (_track+1);
 //BA.debugLine="If track > listring.Size - 1 Then";
if (_track>mostCurrent._listring.getSize()-1) { 
 //BA.debugLine="track = listring.Size - 1";
_track = (int) (mostCurrent._listring.getSize()-1);
 };
 //BA.debugLine="loadmusic_click";
_loadmusic_click();
 //BA.debugLine="lblnext.TextSize = 25";
mostCurrent._lblnext.setTextSize((float) (25));
 break;
case 1:
 //BA.debugLine="lblnext.TextSize = 35";
mostCurrent._lblnext.setTextSize((float) (35));
 break;
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sender is the row panel that was tapped. Its tag holds the row index that loaddate_click stored,
 * so track becomes that index. The current stream is stopped first, and the timer is turned off
 * before the new track loads.
 */
public static String  _pnllistm_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
 //BA.debugLine="Sub pnllistm_click";
 //BA.debugLine="mp.stop";
mostCurrent._mp.stop();
 //BA.debugLine="Dim panel As Panel";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="panel = Sender";
_panel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="track = panel.Tag";
_track = (int) (BA.ObjectToNumber(_panel.getTag()));
 //BA.debugLine="t.Enabled = False";
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="loadmusic_click";
_loadmusic_click();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shrinks lblstar on press. On release it sets the size back and opens a browser on a store link
 * that ends in this app's package name.
 */
public static String  _pnlstar_touch(int _action,float _x,float _y) throws Exception{
 //BA.debugLine="Sub pnlstar_touch(Action As Int, X As Float, Y As";
 //BA.debugLine="Select Action";
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP)) {
case 0:
 //BA.debugLine="lblstar.TextSize = 25";
mostCurrent._lblstar.setTextSize((float) (25));
 break;
case 1:
 //BA.debugLine="lblstar.TextSize = 35";
mostCurrent._lblstar.setTextSize((float) (35));
 //BA.debugLine="StartActivity(lstar.OpenBrowser(\"https://play.go";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._lstar.OpenBrowser("https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName())));
 break;
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates the timer, the wake state and the download job and zeroes the counters; activity_create
 * initializes them later.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Dim t As Timer";
_t = new Timer();
 //BA.debugLine="Dim track,repeat,rr,gg,bb As Int";
_track = 0;
_repeat = 0;
_rr = 0;
_gg = 0;
_bb = 0;
 //BA.debugLine="Dim phone1 As PhoneWakeState";
_phone1 = new Phone.PhoneWakeState();
 //BA.debugLine="Dim htt As HttpJob";
_htt = new httpjob();
 //BA.debugLine="Dim num As Int";
_num = 0;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Turns repeat on, so t_tick reloads the same track when it ends; reap2 becomes the visible
 * toggle.
 */
public static String  _reap1_click() throws Exception{
 //BA.debugLine="Sub reap1_click";
 //BA.debugLine="repeat = 1";
_repeat = (int) (1);
 //BA.debugLine="reap2.Visible = True";
mostCurrent._reap2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="reap1.Visible = False";
mostCurrent._reap1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Turns repeat off, so t_tick moves on to the next track; reap1 becomes visible again.
 */
public static String  _reap2_click() throws Exception{
 //BA.debugLine="Sub reap2_click";
 //BA.debugLine="repeat = 0";
_repeat = (int) (0);
 //BA.debugLine="reap1.Visible = True";
mostCurrent._reap1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="reap2.Visible = False";
mostCurrent._reap2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Seeks only on user drags. t_tick sets Value from code every 100 ms, and seeking on those changes
 * too would feed the position back to _mp on every tick.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
 //BA.debugLine="Sub seekbar1_ValueChanged (Value As Int, UserChang";
 //BA.debugLine="If UserChanged Then";
if (_userchanged) { 
 //BA.debugLine="mp.SeekTo(Value)";
mostCurrent._mp.SeekTo(_value);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Every 100 ms, copies the playing time into timers and the position into seekbar1. A track counts
 * as ended when the playing time text equals the GetTime text, for example both "03:25". The timer
 * then stops and playback stops. With repeat 0, btn_next_click advances; with repeat 1, the same
 * track loads again and the rotation restarts. The match is on text, so it fires once the two
 * strings agree at their shown precision.
 */
public static String  _t_tick() throws Exception{
 //BA.debugLine="Sub t_tick";
 //BA.debugLine="timers.Text = mp.PlayingTime";
mostCurrent._timers.setText(BA.ObjectToCharSequence(mostCurrent._mp.PlayingTime()));
 //BA.debugLine="seekbar1.Value = mp.GetPossition";
mostCurrent._seekbar1.setValue((int) (mostCurrent._mp.GetPossition()));
 //BA.debugLine="If repeat = 0 Then";
if (_repeat==0) { 
 //BA.debugLine="If timers.Text = mp.GetTime Then";
if ((mostCurrent._timers.getText()).equals(mostCurrent._mp.GetTime())) { 
 //BA.debugLine="t.Enabled = False";
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="mp.stop";
mostCurrent._mp.stop();
 //BA.debugLine="btn_next_click";
_btn_next_click();
 };
 }else {
 //BA.debugLine="If timers.Text = mp.GetTime Then";
if ((mostCurrent._timers.getText()).equals(mostCurrent._mp.GetTime())) { 
 //BA.debugLine="t.Enabled = False";
_t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="mp.stop";
mostCurrent._mp.stop();
 //BA.debugLine="loadmusic_click";
_loadmusic_click();
 //BA.debugLine="animationload_click";
_animationload_click();
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Raises num and downloads the matching file, linkad + num + ".txt". In this class only JobDone
 * calls it, after a successful job.
 */
public static String  _tok_click() throws Exception{
 //BA.debugLine="Sub tok_click";
 //BA.debugLine="num = num + 1";
_num = (int) (_num+1);
 //BA.debugLine="htt.Download(linkad&num&\".txt\")";
_htt._download(_linkad+BA.NumberToString(_num)+".txt");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Public so that disablestrictmode can call it by reflection. SRC_IN keeps each drawable's shape
 * and alpha but replaces its color, so both the progress track and the thumb take the given color.
 */
public void ChangeColor(final SeekBar m,final int clr)
{
    m.getProgressDrawable().setColorFilter
    (clr, android.graphics.PorterDuff.Mode.SRC_IN);

    m.getThumb().setColorFilter
    (clr, android.graphics.PorterDuff.Mode.SRC_IN);
}
/**
 * Runs activity_keypress either later through the handler, with the key code held in kc, or at
 * once through runDirectly.
 */
private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, 
			       "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// A back key the handler returned false for finishes only this screen. The default
				// handling was skipped when the key was posted, because onKeyDown had already
				// returned true.
				finish();
				return true;
			}
            return false;
		}
		
	}
}
