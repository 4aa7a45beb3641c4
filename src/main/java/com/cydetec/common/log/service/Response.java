package com.cydetec.common.log.service;

/**
 * The log server's answer to an upload; errno 0 is success.
 */
public class Response {
    public int errno;
    public String error;
}
