package com.cydetec.sdk.im.bean;

/**
 * Title: ConvMemberListResponse.java
 * <p>
 * Description: 获取会话成员
 * <p>
 */
public class ConvMemberListResponse extends BaseResponse<ConvMemberListResult> {
}
