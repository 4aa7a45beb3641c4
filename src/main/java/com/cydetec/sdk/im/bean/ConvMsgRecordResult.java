/*
 * Message records of one conversation, held as MsgResultInfo entries.
 */
package com.cydetec.sdk.im.bean;

import java.util.List;

public class ConvMsgRecordResult {
    public List<MsgResultInfo> list;
}
