package com.cydetec.common.dig.collector;

/**
 * Collects one piece of information to send with dig data, as a string.
 */
public interface Collector {

    String collect();
}
