package com.cydetec.sh.android.event;

/** The push messages changed. */
public class PushRefreshEvent {
}
