package com.torneza.middlewarelibrary.push;

/**
 * A business push: title, text and payload.
 */
public class LeanCloudPushBean {
    public String title;
    public String alert;
    public LeanCloudMsgContent userInfo;
}
