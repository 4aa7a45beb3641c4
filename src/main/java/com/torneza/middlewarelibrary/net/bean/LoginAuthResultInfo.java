/*
 * Login auth payload holding a nonce, a numeric timestamp and a signature string.
 */
package com.torneza.middlewarelibrary.net.bean;

public class LoginAuthResultInfo {
    public  String nonce;
    public  long timestamp;
    public  String signature;
}
