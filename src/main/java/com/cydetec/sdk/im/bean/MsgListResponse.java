/*
 * BaseResponse whose payload type is MsgListResult.
 */
package com.cydetec.sdk.im.bean;

public class MsgListResponse extends BaseResponse<MsgListResult> {
}
