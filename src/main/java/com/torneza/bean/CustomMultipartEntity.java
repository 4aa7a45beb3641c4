package com.torneza.bean;

import java.io.Serializable;

public class CustomMultipartEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public String contentLength;

    public String getContentLength() {
        return contentLength;
    }
}
