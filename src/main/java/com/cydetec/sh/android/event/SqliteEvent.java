/*
 * Empty marker event with no fields, so its type alone is the signal.
 */
package com.cydetec.sh.android.event;

public class SqliteEvent {

    public SqliteEvent() {
    }
}
