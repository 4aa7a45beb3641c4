/*
 * Wraps Android logging so that each level is written only when its own flag in LogEnv is on, and
 * keeps a short history of URLs in a private file for each process. logUrl, synchronized on the
 * class, appends to an in-memory list, trims it and rewrites the whole file on every call. The
 * file is read once, on the first logUrl call after both public fields sAppContext and
 * sProcessName have been set; before that, URLs are only held in memory.
 */
package com.cydetec.env;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class LogUtils {
	/**
	 * Returns what Log.d returns, or 0 when debug logging is off; the other level methods follow
	 * the same pattern with their own flag.
	 */
	public static final int logDebug(String tag, String msg) {
	    return LogEnv.PLUGIN_LOGD_ENABLED ? Log.d(tag, msg) : 0 ;
	}

	public static final int logDebug(String tag, String msg, Throwable tr) {
	    return LogEnv.PLUGIN_LOGD_ENABLED ? Log.d(tag, msg, tr) : 0 ;
	}

	public static final int logInfo(String tag, String msg) {
	    return LogEnv.PLUGIN_LOGI_ENABLED ? Log.i(tag, msg) : 0 ;
	}

	public static final int logInfo(String tag, String msg, Throwable tr) {
	    return LogEnv.PLUGIN_LOGI_ENABLED ? Log.i(tag, msg, tr) : 0 ;
	}

	public static final int logWarn(String tag, String msg) {
	    return LogEnv.PLUGIN_LOGW_ENABLED ? Log.w(tag, msg) : 0 ;
	}

	public static final int logWarn(String tag, String msg, Throwable tr) {
	    return LogEnv.PLUGIN_LOGW_ENABLED ? Log.w(tag, msg, tr) : 0 ;
	}

	public static final int logError(String tag, String msg) {
	    return LogEnv.PLUGIN_LOGE_ENABLED ? Log.e(tag, msg) : 0 ;
	}

	public static final int logError(String tag, String msg, Throwable tr) {
	    return LogEnv.PLUGIN_LOGE_ENABLED ? Log.e(tag, msg, tr) : 0 ;
	}

	/**
	 * Null until the first logUrl call; loadUrlLogs and saveUrlLogs do nothing while it is null.
	 */
	static private ArrayList<String> sUrls = null;
	/**
	 * Set once the file has been merged in, so the file is read at most once per process.
	 */
	static private boolean sUrlsLoaded = false;

	/**
	 * On the first call the list is created. It is filled from the file on the first call that
	 * finds the context and process name set; URLs logged before then are kept after the loaded ones.
	 */
	public final static synchronized void logUrl(String tag, String url) {
		if (sUrls == null) {
			sUrls = new ArrayList<String>();
		}
		if (!sUrlsLoaded && sAppContext != null && sProcessName != null) {
			// URLs logged before the context was known are set aside, so the file's older entries
			// come first and these follow, keeping oldest-first order.
			ArrayList<String> pending = sUrls;
			sUrls = new ArrayList<String>();
			loadUrlLogs();
			sUrls.addAll(pending);
			sUrlsLoaded = true;
		}
		// Only one entry is dropped per call, so the list settles at 65: at 65 entries the oldest
		// is removed and the new one added, leaving 65, while a list loaded above that size keeps
		// its size.
		if (sUrls.size() > 0) {
			if (sUrls.size() > MAX_URL_SIZE)
				sUrls.remove(0);
		}
		sUrls.add(url);
		// The whole list is rewritten each time; without a context or process name this does
		// nothing.
		saveUrlLogs();
	}

	public static Context sAppContext;
	public static String sProcessName;
	private final static int MAX_URL_SIZE = 64;

	/**
	 * Colons in the process name become underscores, so a process named "app:push" gives
	 * "netlog_app_push.dat"; sProcessName must be non-null, which both callers check.
	 */
	private final static String genUrlLogsFilename() {
		String name = "";
		String prefix = "netlog_";
		name += prefix + sProcessName.replace(":", "_");
		name += ".dat";
		return name;
	}

	private final static void loadUrlLogs() {
		if (sAppContext == null || sProcessName == null || sUrls == null)
			return;
		FileInputStream fis = null;
		try {
			String name = genUrlLogsFilename();
			// On the first run the file does not exist yet; the resulting exception is logged at
			// debug and the list keeps only what it already had.
			fis = sAppContext.openFileInput(name);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			while (true) {
				String line = br.readLine();
				// Each line becomes one entry, matching saveUrlLogs, which writes one URL per
				// line.
				if (line != null)
					sUrls.add(line);
				else 
					break;
			}
			br.close();
		} catch (Throwable e) {
			logDebug("ws000", e.getMessage(), e);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Throwable e) {
				}
			}
		}
	}

	private final static void saveUrlLogs() {
		if (sAppContext == null || sProcessName == null || sUrls == null)
			return;
		FileOutputStream fos = null;
		try {
			String name = genUrlLogsFilename();
			// MODE_PRIVATE replaces any earlier content, so after a successful write the file
			// mirrors the current list.
			fos = sAppContext.openFileOutput(name, Context.MODE_PRIVATE);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
			for (String url : sUrls) {
				bw.write(url);
				bw.newLine();
			}
			bw.close();
		} catch (Throwable e) {
			logDebug("ws000", e.getMessage(), e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Throwable e) {
				}
			}
		}
	}
}
