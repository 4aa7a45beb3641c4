package com.cydetec.sh.android.event;

/** The chat connection has paused. */
public class ImConnectionPauseEvent {
}
