package com.cydetec.sh.android.event;

/** Asks the push list to refresh. */
public class NewPushRefreshEvent {
}
