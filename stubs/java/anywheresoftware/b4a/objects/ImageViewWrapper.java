/* Stand-in for the B4A runtime's ImageViewWrapper: an ImageView. */
package anywheresoftware.b4a.objects;

public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
