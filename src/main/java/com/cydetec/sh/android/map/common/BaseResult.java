/*
 * Public status fields that Gson fills on any subclass NetWorkManager parses into.
 */
package com.cydetec.sh.android.map.common;

/**
 * 网络返回Mode控制
 */
public class BaseResult {
    public int errno;
    public String status;
    public String error;
    public String message;
}
