/*
 * Forwards each call to the common log library's Logg with the same tag. The overloads that take
 * format arguments build the message with String.format under Locale.ROOT, so the output does not
 * depend on the device locale; for example, "%.1f" with 1.5 gives "1.5", never "1,5".
 */
package com.cydetec.crashhandle.log;

import java.util.Locale;

/**
 * 转发调用common log库的API，并标记为{Deprecated}
 */
@Deprecated
public class Logg {
    /**
     * Private so the class is used only through its static methods.
     */
    private Logg() {
    }

    public static void d(String tag, String s) {
        com.cydetec.common.log.Logg.d(tag, s);
    }

    /**
     * Java picks the two-argument overload when no arguments follow, so a message containing % is
     * formatted only when args are passed; a pattern that does not fit its args makes
     * String.format throw.
     */
    public static void d(String tag, String s, Object... args) {
        com.cydetec.common.log.Logg.d(tag, String.format(Locale.ROOT, s, args));
    }

    /**
     * A trailing Throwable selects this overload over the varargs one, so the Throwable is passed
     * on rather than formatted into the message.
     */
    public static void d(String tag, String s, Throwable t) {
        com.cydetec.common.log.Logg.d(tag, s, t);
    }

    public static void v(String tag, String s) {
        com.cydetec.common.log.Logg.v(tag, s);
    }

    public static void v(String tag, String s, Object... args) {
        com.cydetec.common.log.Logg.v(tag, String.format(Locale.ROOT, s, args));
    }

    public static void v(String tag, String s, Throwable t) {
        com.cydetec.common.log.Logg.v(tag, s, t);
    }

    public static void i(String tag, String s) {
        com.cydetec.common.log.Logg.i(tag, s);
    }

    public static void i(String tag, String s, Object... args) {
        com.cydetec.common.log.Logg.i(tag, String.format(Locale.ROOT, s, args));
    }

    public static void i(String tag, String s, Throwable t) {
        com.cydetec.common.log.Logg.i(tag, s, t);
    }

    public static void w(String tag, String s) {
        com.cydetec.common.log.Logg.w(tag, s);
    }

    public static void w(String tag, String s, Object... args) {
        com.cydetec.common.log.Logg.w(tag, String.format(Locale.ROOT, s, args));
    }

    public static void w(String tag, String s, Throwable t) {
        com.cydetec.common.log.Logg.w(tag, s, t);
    }

    public static void e(String tag, String s) {
        com.cydetec.common.log.Logg.e(tag, s);
    }

    public static void e(String tag, String s, Object... args) {
        com.cydetec.common.log.Logg.e(tag, String.format(Locale.ROOT, s, args));
    }

    public static void e(String tag, String s, Throwable t) {
        com.cydetec.common.log.Logg.e(tag, s, t);
    }
}
