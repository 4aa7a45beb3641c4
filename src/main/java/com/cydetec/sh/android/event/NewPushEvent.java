package com.cydetec.sh.android.event;

/** A new push message arrived; screens refresh their unread marks. */
public class NewPushEvent {
}
