/*
 * Carries a client id and a code for a verification-code check request.
 */
package com.framework.component.module.rent.bean;

public class CheckVerifyCodeRequest {

    public String clientId;
    public String code;
}
