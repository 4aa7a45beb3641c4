/*
 * Request body for checking a verification code, sent together with a client id.
 */
package com.framework.component.module.house.rent.bean;

//{"code":"<CODE>",
//        "clientId":""}
public class CheckVerifyCodeRequest {
    public String code;
    public String clientId;
}
