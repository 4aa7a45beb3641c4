package com.cydetec.sh.android.event;

/** Asks the host's main screen to close. */
public class FinishBJMainEvent {
}
