/*
 * Publish response: a status, the returned applyId and a message.
 */
package com.cydetec.sh.android.ownerscenter.bean;

/**
 * 发布房源结果信息
 */

public class PublishResultInfo {

    public String status;
    public int applyId;
    public String message;
}
