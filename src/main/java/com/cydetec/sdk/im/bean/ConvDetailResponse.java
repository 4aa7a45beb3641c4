package com.cydetec.sdk.im.bean;

/**
 * Title: ConvDetailResponse.java
 * <p>
 * Description: 获取会话详情
 */
public class ConvDetailResponse extends BaseResponse<ConvResult> {
}
