// Stand-in for the orhanobut logger's Printer, under the shrunk member names the app calls: a(Object) logs an
// object, a(message, args) a formatted debug line, a(throwable, message, args) an error, b(message, args) a plain
// line, b(json) a JSON text, d(message, args) a debug line. Lines go to the Android log while the level is FULL.
package com.orhanobut.logger;

import android.util.Log;


public final class Printer {

    private final Settings settings;
    private final String tag;

    Printer(Settings settings, String tag) {
        this.settings = settings;
        this.tag = tag == null || tag.isEmpty() ? settings.tag : tag;
    }

    private void log(int priority, String message, Throwable t) {
        if (settings.logLevel == LogLevel.FULL) {
            Log.println(priority, tag, t == null ? message : message + '\n' + Log.getStackTraceString(t));
        }
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    public void a(Object object) {
        log(Log.DEBUG, String.valueOf(object), null);
    }

    public void a(String message, Object... args) {
        log(Log.DEBUG, format(message, args), null);
    }

    public void a(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, format(message, args), throwable);
    }

    public void b(String message, Object... args) {
        log(Log.INFO, format(message, args), null);
    }

    public void b(String json) {
        log(Log.DEBUG, json, null);
    }

    public void d(String message, Object... args) {
        log(Log.DEBUG, format(message, args), null);
    }
}
