package com.cydetec.sdk.im.bean;

/**
 * Title: ConvCreateBean.java
 * <p>
 * Description: 创建会话
 * <p>
 */
public class ConvCreateBean extends BaseResponse<ConvBean> {
}
