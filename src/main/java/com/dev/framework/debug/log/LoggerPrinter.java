/*
 * Adapts the framework's Printer calls onto the com.orhanobut.logger library, keeping one mutable
 * tag that every later log call reads when it fetches the library's printer.
 */
package com.dev.framework.debug.log;

import android.text.TextUtils;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class LoggerPrinter implements Printer {
    /**
     * Shared by every caller of this instance, and LogUtil holds one static instance: withTag
     * changes the tag for all later calls, and it stays null until a first non-empty tag is given.
     */
    private String tag;

    @Override
    public void setDebugEnabled(boolean status) {
        Logger.a("sh_app").a(status ? LogLevel.FULL : LogLevel.NONE).b(2);
    }

    @Override
    public Printer withTag(String tag) {
        // A null or empty tag keeps the previous one.
        if (!TextUtils.isEmpty(tag)) {
            this.tag = tag;
        }
        return this;
    }

    @Override
    public void logObject(Object object) {
        getLogger().a(object);
    }

    @Override
    public void logFormat(String message, Object... args) {
        getLogger().a(message, args);
    }

    @Override
    public void logPlain(String message, Object... args) {
        getLogger().b(message, args);
    }

    @Override
    public void logThrowable(Throwable throwable, String message, Object... argz) {
        getLogger().a(throwable, message, argz);
    }

    @Override
    public void logDebug(String message, Object... args) {
        getLogger().d(message, args);
    }

    @Override
    public void logJson(String json) {
        getLogger().b(json);
    }

    private com.orhanobut.logger.Printer getLogger() {
        return Logger.b(tag);
    }
}
