package com.cydetec.sh;

/** Which ends of a PullViewBase can be pulled. */
public enum Mode {
    DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
}
