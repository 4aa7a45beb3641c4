package com.cydetec.common.utils.collector;

/**
 * Shared constants of the collectors.
 */
final class CollectorHelper {

    /** Ends each "key=value" entry of a collected text. */
    static final String SEPARATOR = "\n";

    private CollectorHelper() {
    }
}
