/* Stand-in for the B4A runtime's LayoutBuilder: loads a layout (res/layout/<name>.xml) into an activity
 * or a panel, binds its views to the module's fields and events by their names, and runs the layout's
 * designer script (designerscripts.LS_<name>) with the parent's size. */
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** B4A's AutoScaleAll: scale = 1 + rate * ((100%x + 100%y) / (320dip + 480dip) - 1) multiplies
	 * the left, top, width, height and text size of every view. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (800 * dm.density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
			if (v.vw.getObject() instanceof TextView) {
				TextView label = (TextView) v.vw.getObject();
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (label.getTextSize() * scale));
			}
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		String pkg = parent.getContext().getPackageName();
		int id = parent.getResources().getIdentifier(name, "layout", pkg);
		ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
			bind(ba, v, views);
		}
		PanelWrapper p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), parent);
		// Only the general script runs here; B4A also runs the variant script that best matches
		// the device.
		Class.forName(pkg + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, p.getWidth(), p.getHeight(), Common.Density);
	}

	/** Points the module's field _<name> (made when empty) at each named view and hooks its events. */
	private static void bind(BA ba, View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			views.put(name, new ViewWrapperAndAnchor((ViewWrapper<?>) AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<View>(), v)));
			ViewWrapper.hook(ba, name, v);
			try {
				Field f = ba.activity.getClass().getField("_" + name);
				if (f.get(ba.activity) == null)
					f.set(ba.activity, f.getType().getDeclaredConstructor().newInstance());
				((AbsObjectWrapper<?>) f.get(ba.activity)).setObject(v);
			} catch (NoSuchFieldException e) {
				// a view that the module does not name
			}
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(ba, ((ViewGroup) v).getChildAt(i), views);
	}
}
