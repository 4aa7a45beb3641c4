package newhouse.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers of the downloads.
 */
public class IoStreamUtils {

    /**
     * Closes quietly; null is allowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // already closed or broken
            }
        }
    }
}
