package com.cydetec.sdk.im.event;

/**
 * Posted on the EventBus whenever stored conversations changed.
 */
public class ConvEvent {
}
