/*
 * Serializable record of one finished request: url, header text, body, status code, message and a
 * success flag. getFormatBody gives the body indented for display.
 */
package com.dev.framework.record.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * One finished request as the developer tools list it.
 */
public class RecordRequestBean implements Serializable {

    private String url;
    private String headers;
    private String body;
    private int code;
    private String message;
    private boolean success;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The body indented when it is JSON, else as it came.
     */
    public String getFormatBody() {
        try {
            // Parses the body as JSON and writes it back out with indentation; a new Gson is built
            // on each call.
            return new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(body));
        } catch (Exception e) {
            // On any parse failure the stored body is returned unchanged; failure records never
            // set one, so for them it is null.
            return body;
        }
    }
}
