/*
 * Plain holder for a chat failure, carrying a numeric code and optional message text; the
 * LeanCloud callbacks here fill in only the code.
 */
package com.module.chat.callback;

/**
 * Chat错误信息
 */

public class ChatError {

    private int code;
    private String message;

    public ChatError() {

    }

    public ChatError(int code) {
        this.code = code;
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
}
