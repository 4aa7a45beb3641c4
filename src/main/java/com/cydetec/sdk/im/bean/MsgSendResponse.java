/*
 * BaseResponse whose payload type is MsgSendResult.
 */
package com.cydetec.sdk.im.bean;

public class MsgSendResponse extends BaseResponse<MsgSendResult> {
}
