package com.cydetec.sh.android.event;

/** Asks the picture selection screen to close. */
public class FinishEvent {
}
