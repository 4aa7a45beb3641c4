package com.dev.framework.net.bean;

/**
 * Envelope of every JSON answer: errno 0 means success, status and error describe a failure.
 */
public class BaseResponseBean {

    private int errno;
    private String status;
    private String error;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
