/* Stand-in for the B4A runtime's B4AClass: the base of a B4A class module, with its BA. */
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		/** The BA of the activity that is live now (null while none is). */
		public BA getActivityBA() {
			return ba.liveActivityBA();
		}
	}
}
