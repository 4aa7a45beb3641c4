package com.cydetec.sh.android.event;

/** Asks the plug-in's home screen to close. */
public class FinishMainEvent {
}
