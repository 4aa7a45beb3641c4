/*
 * Carries a failed request's outcome to IHttpResult.onFailed and to RecordRequestManager: an error
 * code with its message, plus optional error and cache strings.
 */
package com.dev.framework.net;

public class HttpCode {
    private int errCode;


    private String errMessage;

    private String error;

    private String cache;

    /**
     * Starts as HTTP_ERROR_DEFAULT (10001 with its message); RetrofitHttpService builds it this
     * way and then overwrites code and message, leaving error and cache null unless set.
     */
    public HttpCode() {
        this.errCode = HttpEnum.HTTP_ERROR_DEFAULT.getCode();
        this.errMessage = HttpEnum.HTTP_ERROR_DEFAULT.getMessage();
    }


    /**
     * Leaves error and cache null.
     */
    public HttpCode(int errCode, String errMessage) {
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    @Override
    public String toString() {
        return "HttpCode{" +
                "errCode=" + errCode +
                ", errMessage='" + errMessage + '\'' +
                ", error='" + error + '\'' +
                ", cache='" + cache + '\'' +
                '}';
    }
}
