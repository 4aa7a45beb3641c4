package com.cydetec.sh.android.event;

/** The chat connection is back. */
public class ImConnectionResumeEvent {
}
