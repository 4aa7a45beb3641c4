package com.cydetec.sdk.analytics.internal.visualmapping;

// The single instance [VisualMappingBridge] is created when this holder class is loaded for the first time.
class InstanceHolder {
    /**
     * JVM class initialisation runs once and is thread-safe without explicit locking.
     */
    static final VisualMappingBridge sInstance = new VisualMappingBridge();

    private InstanceHolder() {
    }
}
