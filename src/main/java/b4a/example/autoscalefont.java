/*
 * Scales font sizes so text keeps the same share of screen width as on a reference screen.
 * _initialize sets a default reference of 800 pixels at 320 dpi, and _initialize2 can replace it
 * afterwards. Both scaling methods multiply by current width over reference width, divided by
 * device dpi over reference dpi.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class autoscalefont extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only once per instance and fills the static method table on first use, so
     * later instances reuse it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.autoscalefont");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4a.example.autoscalefont.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public int _width = 0;
public int _dpi = 0;
public String  _class_globals() throws Exception{
_width = 0;
_dpi = 0;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// screen width and dpi of the reference design
_width = (int) (800);
_dpi = (int) (320);
return "";
}
public String  _initialize2(int _screenwidth,int _screendpi) throws Exception{
_width = _screenwidth;
_dpi = _screendpi;
return "";
}
public float  _returnscaledsize(int _size) throws Exception{
// For example, a 1080 px wide screen with scale 3 (480 dpi): 1080/800 / (480/320) = 0.9, so size
// 20 becomes 18.
return (float) (_size*(__c.PerXToCurrent((float) (100),getActivityBA())/(double)_width/(__c.GetDeviceLayoutValues(getActivityBA()).Scale*160/(double)_dpi)));
}
public String  _setfontsize(LabelWrapper _lb) throws Exception{
double _fsize = 0;
_fsize = _lb.getTextSize();
// Scales the label's current size, so each repeated call multiplies the factor in again.
_lb.setTextSize((float) (_fsize*(__c.PerXToCurrent((float) (100),getActivityBA())/(double)_width/(__c.GetDeviceLayoutValues(getActivityBA()).Scale*160/(double)_dpi))));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    // Dispatches no subs by name and always reports SubNotFound.
    return BA.SubDelegator.SubNotFound;
}
}
