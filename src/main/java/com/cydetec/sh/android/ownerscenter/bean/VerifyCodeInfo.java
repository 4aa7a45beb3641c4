/*
 * Status and message returned by a verification code request.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

/**
 * 验证码信息数据结构
 */
public class VerifyCodeInfo implements Serializable {

    public String status;
    public String message;

}
