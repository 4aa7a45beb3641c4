/*
 * BaseResponse whose payload type is UserSendImageBean.
 */
package com.cydetec.sdk.im.bean;

public class ImageUploadResponse extends BaseResponse<UserSendImageBean> {
}
