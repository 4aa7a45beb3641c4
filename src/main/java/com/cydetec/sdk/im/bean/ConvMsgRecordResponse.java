package com.cydetec.sdk.im.bean;

/**
 * Title: ConvMsgRecordResponse.java
 * <p>
 * Description: 获取会话消息列表
 * <p>
 */
public class ConvMsgRecordResponse extends BaseResponse<ConvMsgRecordResult> {
}
