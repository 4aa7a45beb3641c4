package com.cydetec.sdk.im.bean;

/**
 * Title: ConvListResponse.java
 * <p>
 * Description: 最近会话列表
 * <p>
 */
public class ConvListResponse extends BaseResponse<ConvListResult> {
}
