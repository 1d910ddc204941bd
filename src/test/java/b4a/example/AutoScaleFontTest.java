/*
 * Checks the ratios that autoscalefont applies to font sizes, on an hdpi screen under Robolectric.
 * setUp lays an activity's layout out at 1200 x 700 px and builds a process BA whose shared
 * activity BA wraps that activity. It then initializes the font helper from that process BA. Each
 * test compares a scaled size with the ratio worked out in its comment.
 */
package b4a.example;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import java.lang.ref.WeakReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// hdpi: scale 1.5; the activity is 1200 px wide
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AutoScaleFontTest {
	Activity activity;
	final autoscalefont font = new autoscalefont();

	@Before
	public void setUp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout layout = new BALayout(activity);
		activity.setContentView(layout, new ViewGroup.LayoutParams(1200, 700));
		// Laying out at 1200 x 700 fixes the width that the expected ratios divide.
		layout.layout(0, 0, 1200, 700);
		String pkg = "com.solmeza.shajariyan";
		BA process = new BA(app, null, null, pkg, "x");
		// The font helper reaches the activity through the process BA, so the activity BA is
		// linked in before _initialize.
		process.sharedProcessBA.activityBA = new WeakReference<>(new BA(activity, layout, process, pkg, "x"));
		font._initialize(process);
	}

	@Test
	public void returnScaledSize() throws Exception {
		// 1200 / 800 / (1.5 * 160 / 320) = 2
		assertEquals(50f, font._returnscaledsize(25), 1e-4);
		// 1200 / 600 / (1.5 * 160 / 160) = 4/3
		font._initialize2(600, 160);
		// 30 * 4/3 = 40.
		assertEquals(40f, font._returnscaledsize(30), 1e-4);
	}

	@Test
	public void setFontSizeScalesLabel() throws Exception {
		LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new TextView(activity));
		label.setTextSize(20);
		// 20 * 2 = 40: with the ratio of 2 from _initialize, the label's size of 20 is doubled.
		font._setfontsize(label);
		assertEquals(40f, label.getTextSize(), 1e-4);
	}
}
