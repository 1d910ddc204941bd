package com.solmeza.shajariyan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class admobmoudule {
private static admobmoudule mostCurrent = new admobmoudule();
public static Object _obj = null;
public Common __c = null;
public main _main = null;
public menu _menu = null;
public ads _ads = null;
public codes _codes = null;
public httputils2service _httputils2service = null;
public static String  _ad_adscreendismissed(BA _ba) throws Exception{
Common.LogImpl("44063233","screen dismissed",0);
Common.CallSubDelayed(_ba.processBA==null ? _ba : _ba.processBA,_obj,"Ad_AdScreenDismissed");
return "";
}
public static String  _ad_failedtoreceivead(BA _ba,String _errorcode) throws Exception{
Common.LogImpl("43932161","failed: "+_errorcode,0);
Common.CallSubDelayed2(_ba.processBA==null ? _ba : _ba.processBA,_obj,"Ad_FailedToReceiveAd",_errorcode);
return "";
}
public static String  _ad_receivead(BA _ba) throws Exception{
Common.LogImpl("43997697","rec",0);
Common.CallSubDelayed(_ba.processBA==null ? _ba : _ba.processBA,_obj,"Ad_ReceiveAd");
return "";
}
public static Object  getObject() {
throw new RuntimeException("Code module does not support this method.");}
public static String  _iad_failedtoreceivead(BA _ba,String _errorcode) throws Exception{
Common.LogImpl("44194305","failed: "+_errorcode,0);
Common.CallSubDelayed2(_ba.processBA==null ? _ba : _ba.processBA,_obj,"iad_FailedToReceiveAd",_errorcode);
return "";
}
public static String  _iad_presentscreen(BA _ba) throws Exception{
Common.CallSubDelayed(_ba.processBA==null ? _ba : _ba.processBA,_obj,"iad_PresentScreen");
return "";
}
public static String  _iad_receivead(BA _ba) throws Exception{
Common.CallSubDelayed(_ba.processBA==null ? _ba : _ba.processBA,_obj,"iad_ReceiveAd");
return "";
}
public static String  _process_globals() throws Exception{
_obj = new Object();
return "";
}
public static String  _showbannerad(BA _ba,PanelWrapper _panel1,AdViewWrapper _adview1,ActivityWrapper _activity,Object _obj1) throws Exception{
 // Ads are shown only when the flag stored in 1.lis equals 1; 2.lis holds the banner unit id.
if ((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"1.lis")))==1) { 
String _id = Common.File.ReadString(Common.File.getDirInternal(),"2.lis");
_panel1.Initialize(_ba,"");
_activity.AddView((android.view.View)(_panel1.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (80),_ba)-Common.DipToCurrent((int) (50))),Common.PerXToCurrent((float) (100),_ba),Common.DipToCurrent((int) (100)));
_adview1.Initialize2(_ba,"Ad",_id,AdViewWrapper.SIZE_SMART_BANNER);
_adview1.LoadAd();
 };
return "";
}
public static String  _showinterstitialad(BA _ba,AdViewWrapper.InterstitialAdWrapper _interstitial1,ActivityWrapper _activity,Object _obj1) throws Exception{
 // Ads are shown only when the flag stored in 1.lis equals 1; 3.lis holds the interstitial unit id.
if ((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"1.lis")))==1) { 
_interstitial1.Initialize(_ba,"iad",Common.File.ReadString(Common.File.getDirInternal(),"3.lis"));
_interstitial1.LoadAd();
 };
return "";
}
}
