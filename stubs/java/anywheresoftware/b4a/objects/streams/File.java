/* Stand-in for the B4A runtime's File: files in a folder, or in the app's assets (DirAssets). */
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static boolean Exists(String dir, String fileName) {
		// For DirAssets, this stub checks a folder literally named by that constant, so bundled
		// assets are reported missing. B4A's File.Exists instead looks inside the app's assets.
		return new java.io.File(dir, fileName).exists();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStream in = dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
		return (InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		return (OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(new java.io.File(dir, fileName), append));
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = OpenInput(dir, fileName).getObject()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The file's lines. */
	public static List ReadList(String dir, String fileName) throws IOException {
		ArrayList<Object> lines = new ArrayList<Object>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine())
				lines.add(line);
		}
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), lines);
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
			Copy2(OpenInput(dirSource, fileSource).getObject(), out);
		}
	}

	/** Copies all of in into out, then closes in. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		try (InputStream source = in) {
			source.transferTo(out);
		}
	}
}
