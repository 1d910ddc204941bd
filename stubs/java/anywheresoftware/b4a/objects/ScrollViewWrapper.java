/* Stand-in for the B4A runtime's ScrollViewWrapper: a ScrollView whose one child is its Panel. */
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}
}
