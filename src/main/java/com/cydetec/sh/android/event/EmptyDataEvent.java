package com.cydetec.sh.android.event;

/** Posted when an owner's house list has become empty. */
public class EmptyDataEvent {
}
