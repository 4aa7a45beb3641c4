/*
 * Generic server envelope: errno and error from BaseResponseInfo plus a typed data payload;
 * UserImpl's checks treat errno 0 as success.
 */
package com.cydetec.sdk.im.bean;

public class BaseResponse<T> extends BaseResponseInfo {
    public T data;
}
