/* Stand-in for B4A's JavaObject library: calls Java members by name through reflection.
 * Nested class names may be written with dots (android.os.Build.VERSION). */
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The current activity (or the context where none is live). */
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.currentContext());
		return this;
	}

	/** Static members of the class. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classOf(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		for (Constructor<?> c : classOf(className).getConstructors())
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return this;
			}
		throw new NoSuchMethodException(className);
	}

	public Object RunMethod(String method, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		for (Method m : type().getMethods())
			if (m.getName().equals(method) && fits(m.getParameterTypes(), args))
				return m.invoke(target(), args);
		throw new NoSuchMethodException(method);
	}

	public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
		return (JavaObject) ConvertToWrapper(new JavaObject(), RunMethod(method, params));
	}

	public Object GetField(String field) throws Exception {
		return type().getField(field).get(target());
	}

	private Object target() {
		return getObject() instanceof Class ? null : getObject();
	}

	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	private static Class<?> classOf(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int dot = name.lastIndexOf('.');
			if (dot < 0)
				throw e;
			return classOf(name.substring(0, dot) + "$" + name.substring(dot + 1));
		}
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		Class<?>[] boxed = MethodType.methodType(void.class, types).wrap().parameterArray();
		for (int i = 0; i < args.length; i++)
			if (args[i] != null && !boxed[i].isInstance(args[i]))
				return false;
		return true;
	}
}
