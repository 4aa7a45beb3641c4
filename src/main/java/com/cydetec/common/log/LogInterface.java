/*
 * Declares the five log levels, verbose to error, each with a plain form and a form that also
 * carries a throwable. The tag must not be null, while the message and throwable may be.
 */
package com.cydetec.common.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A log writer, one method per level.
 */
public interface LogInterface {

    /**
     * Where the line goes and whether a level is dropped is up to the implementation.
     */
    void v(@NonNull String tag, @Nullable String msg);

    void v(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr);

    void d(@NonNull String tag, @Nullable String msg);

    void d(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr);

    void i(@NonNull String tag, @Nullable String msg);

    void i(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr);

    void w(@NonNull String tag, @Nullable String msg);

    void w(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr);

    void e(@NonNull String tag, @Nullable String msg);

    void e(@NonNull String tag, @Nullable String msg, @Nullable Throwable tr);
}
