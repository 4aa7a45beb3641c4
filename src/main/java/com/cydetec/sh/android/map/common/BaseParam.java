/*
 * Public fields a subclass passed to NetWorkManager sends when non-blank.
 */
package com.cydetec.sh.android.map.common;

/**
 * 参数实体类父类控制
 */
public class BaseParam {
    public String device_id;
    public String user_token;
    public String secret;
}
