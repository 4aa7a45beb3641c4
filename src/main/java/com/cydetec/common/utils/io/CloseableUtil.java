package com.cydetec.common.utils.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * 静默关闭
 */
public final class CloseableUtil {

    private CloseableUtil() {
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
