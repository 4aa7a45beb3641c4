/*
 * Checked exception for a response treated as an error; it keeps the status code, the reason
 * phrase and the response itself. Its message reads like "HTTP 404 Not Found".
 */
package com.cydetec.httpservice.errors;

import retrofit2.Response;

/**
 * Description:非2xx响应(或204/205)时下发的异常
 */
public class HttpException extends Exception {

    private final int code;
    private final String message;
    /**
     * Transient, so the response is not serialized with the exception, and after deserialization
     * response() returns null.
     */
    private final transient Response<?> response;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Response<?> response() {
        return response;
    }
}
