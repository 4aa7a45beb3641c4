package com.torneza.middlewarelibrary.net.bean;

import java.io.Serializable;

/**
 * The envelope of every API answer: errno 0 is success, else error holds the server's text.
 */
public class BaseResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int errno;
    public String error;
    public String request_id;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
