/*
 * Holds the app's two theme colours as static RGB components and paints the status bar.
 * _process_globals resets every component to zero, so _colorha must run before any caller builds a
 * colour from them. _changecolor takes a packed colour and applies it to the window reached
 * through the context that the BA gives.
 */
package com.solmeza.shajariyan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

public class codes {
public static int _r = 0;
public static int _g = 0;
public static int _b = 0;
public static int _rr = 0;
public static int _gg = 0;
public static int _bb = 0;
public Common __c = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_r = 0;
_g = 0;
_b = 0;
_rr = 0;
_gg = 0;
_bb = 0;
return "";
}
public static String  _colorha(BA _ba) throws Exception{
// r, g, b: the list and header background
_r = (int) (38);
_g = (int) (50);
_b = (int) (56);
// rr, gg, bb: the accent
_rr = (int) (255);
_gg = (int) (193);
_bb = (int) (7);
return "";
}
public static String  _changecolor(BA _ba,int _clr) throws Exception{
JavaObject _jo = null;
JavaObject _window = null;
// paints the status bar of the current activity
_jo = new JavaObject();
_jo.InitializeContext(_ba);
// The window is looked up by reflection on the context that InitializeContext took from the BA.
_window = _jo.RunMethodJO("getWindow",(java.lang.Object[])(Common.Null));
// A window only uses its status bar colour when it draws the system bar backgrounds and the status
// bar is not translucent, so both flag changes come before setStatusBarColor.
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_clr)});
return "";
}
}
