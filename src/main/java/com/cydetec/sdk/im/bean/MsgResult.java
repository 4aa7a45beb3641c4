/*
 * Pairs a seq number with one MsgResultInfo message.
 */
package com.cydetec.sdk.im.bean;

public class MsgResult {
    public int seq;
    public MsgResultInfo msg;
}
