// Stand-in for the orhanobut logger's Logger, under the shrunk member names the app calls: a(tag) starts the
// settings with a default tag, b(tag) gives a printer for a tag, c(message, args) logs an error line.
package com.orhanobut.logger;

public final class Logger {

    private static final Settings SETTINGS = new Settings();

    public static Settings a(String tag) {
        SETTINGS.tag = tag;
        return SETTINGS;
    }

    public static Printer b(String tag) {
        return new Printer(SETTINGS, tag);
    }

    public static void c(String message, Object... args) {
        new Printer(SETTINGS, null).a(null, message, args);
    }
}
