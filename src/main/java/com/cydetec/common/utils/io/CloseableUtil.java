/*
 * Closes a Closeable only when it is not null; any IOException from close still reaches the
 * caller.
 */
package com.cydetec.common.utils.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing that accepts null.
 */
public final class CloseableUtil {

    private CloseableUtil() {
    }

    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }
}
