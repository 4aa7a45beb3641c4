/*
 * Two boolean switches, poll_open and long_connection_open, read under their own names.
 */
package com.cydetec.sdk.im.bean;

public class SwitchConfigInfo {
    public boolean poll_open;
    public boolean long_connection_open;
}
