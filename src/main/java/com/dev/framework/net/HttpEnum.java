/*
 * Fixed codes with messages used to build HttpCode and to classify responses.
 */
package com.dev.framework.net;

public enum HttpEnum {

    /**
     * Compared with the HTTP status of a non-2xx response, like HTTP_ERROR_INVALID_TOKEN.
     */
    VERIFY_SIGNATURE_FAILED(401, "验证签名失败"),        //请求签名错误
    NET_FAILED(0, "网络不可用"),
    HTTP_ERROR_SERVER(20001, "服务器出错"),
    HTTP_ERROR_CONNECT(20002, "网络连接失败"),
    HTTP_ERROR_REQUEST(20003, "请求出错"),
    HTTP_ERROR_TIMEOUT(20004, "链接超时"),
    HTTP_ERROR_EXCEPTION(20005, "请求的异常"),
    HTTP_ERROR_DEFAULT(10001, "未知错误"),
    HTTP_ERROR_INVALID_TOKEN(402, "token失效，需要重新登录"),

    /**
     * Its code 0 is the errno a BaseResponseBean must carry to count as success.
     */
    HTTP_SUCCESS(0, "请求正常返回");

    private int code;
    private String message;

    HttpEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
