package com.cydetec.sh.android.event;

/** A push of this type arrived while its detail list is shown. */
public class InListEvent {
    public String type;
}
