/*
 * BaseResponse whose payload type is MsgConfigInfo.
 */
package com.cydetec.sdk.im.bean;

public class MsgConfigResponse extends BaseResponse<MsgConfigInfo> {
}
