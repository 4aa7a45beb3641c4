// Stand-in for the orhanobut logger's settings, under the shrunk member names the app calls:
// a(LogLevel) sets the level, b(int) the method count shown with each line.
package com.orhanobut.logger;

public final class Settings {

    String tag = "PRETTYLOGGER";
    LogLevel logLevel = LogLevel.FULL;
    int methodCount = 2;

    public Settings a(LogLevel level) {
        logLevel = level;
        return this;
    }

    public Settings b(int count) {
        methodCount = Math.max(0, count);
        return this;
    }
}
