/* Stand-in for the B4A runtime's ViewWrapper: a view's position, size, colour, tag and visibility,
 * and its events raised by name: <name>_click, <name>_touch (Action, X, Y), <name>_valuechanged (Value, UserChanged). */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Hooks the events of the view whose subs the module has. */
	public static void hook(BA ba, String name, View view) {
		// No LongClick event is hooked here, unlike B4A views, which raise <name>_LongClick.
		if (ba.subExists(name + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
		if (ba.subExists(name + "_touch"))
			view.setOnTouchListener((v, e) -> {
				ba.raiseEvent(v, name + "_touch", e.getAction(), e.getX(), e.getY());
				return true;
			});
		if (view instanceof SeekBar && ba.subExists(name + "_valuechanged"))
			((SeekBar) view).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar bar, int value, boolean userChanged) {
					ba.raiseEvent(bar, name + "_valuechanged", value, userChanged);
				}

				public void onStartTrackingTouch(SeekBar bar) {
				}

				public void onStopTrackingTouch(SeekBar bar) {
				}
			});
	}

	private ViewGroup.LayoutParams params() {
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
		return getObject().getLayoutParams();
	}

	public void setLeft(int left) {
		((AbsoluteLayout.LayoutParams) params()).x = left;
		getObject().requestLayout();
	}

	public int getLeft() {
		return ((AbsoluteLayout.LayoutParams) params()).x;
	}

	public void setTop(int top) {
		((AbsoluteLayout.LayoutParams) params()).y = top;
		getObject().requestLayout();
	}

	public int getTop() {
		return ((AbsoluteLayout.LayoutParams) params()).y;
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}
}
