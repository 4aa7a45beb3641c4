/*
 * Holds six sign-up strings in public snake-case fields. The full constructor fills them in one
 * call, and the empty one leaves each null so it can be set field by field.
 */
package com.torneza.bean;

import java.io.Serializable;

/**
 * The fields of a third-party sign-up, sent as request parameters under their own names.
 */
public class AccountRegInfo implements Serializable {
    /**
     * Kept at 1, so serialized instances still load as long as the field layout stays the same.
     */
    private static final long serialVersionUID = 1L;

    public String open_id;
    public String access_token;
    public String registration_id;
    public String old_client_id;
    public String mobile_phone;
    public String sms_code;

    /**
     * Copies each argument to its field in order. All six are strings, so a call with swapped
     * arguments still compiles and silently fills the wrong fields.
     */
    public AccountRegInfo(String openId, String accessToken, String registrationId, String oldClientId,
                          String mobilePhone, String smsCode) {
        this.open_id = openId;
        this.access_token = accessToken;
        this.registration_id = registrationId;
        this.old_client_id = oldClientId;
        this.mobile_phone = mobilePhone;
        this.sms_code = smsCode;
    }

    public AccountRegInfo() {
    }
}
