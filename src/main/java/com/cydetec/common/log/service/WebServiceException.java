package com.cydetec.common.log.service;

/**
 * The log server refused an upload.
 */
public class WebServiceException extends RuntimeException {

    public WebServiceException(String message) {
        super(message);
    }
}
