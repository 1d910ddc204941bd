package com.solmeza.shajariyan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class httputils2service {
public static String _tempfolder = "";
public static int _taskidcounter = 0;
public Common __c = null;
public static String  _process_globals() throws Exception{
_tempfolder = "";
_taskidcounter = 0;
return "";
}
public static String  _submitjob(final BA _ba,final httpjob _job) throws Exception{
_tempfolder = File.getDirInternalCache();
// Ids count up from 1 in each process and name the saved file, so each job writes its own file in
// the cache folder.
_taskidcounter = (int) (_taskidcounter+1);
_job._taskid = _taskidcounter;
// the request runs off the UI thread
new Thread(() -> {
	try {
		fetch(_job._link, BA.NumberToString(_job._taskid));
		_completejob(_ba, _job, true, "");
	} catch (Exception e) {
		// Any failure, an error status included, reaches JobDone with success false and the
		// exception text, which is never empty.
		_completejob(_ba, _job, false, e.toString());
	}
}).start();
return "";
}
/**
 * Runs on the worker thread. Both fields are set before JobDone is posted, so JobDone sees them.
 */
public static String  _completejob(BA _ba,httpjob _job,boolean _success,String _errormessage){
_job._success = _success;
_job._errormessage = _errormessage;
// JobDone runs on the UI thread
Common.CallSubDelayed2(_ba,_job._target,"JobDone",(Object)(_job));
return "";
}
/** Saves the body of link as TempFolder/name; an error status or no answer throws. */
private static void fetch(String link, String name) throws Exception {
	// OpenOutput's false means no append, so a file left under the same id is overwritten.
	try (java.io.InputStream in = new java.net.URL(link).openStream();
			java.io.OutputStream out = File.OpenOutput(_tempfolder, name, false).getObject()) {
		File.Copy2(in, out);
	}
}
}
