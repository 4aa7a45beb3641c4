package com.module.event;

/**
 * Base of the plug-in module events.
 */
public class BaseEvent {
}
