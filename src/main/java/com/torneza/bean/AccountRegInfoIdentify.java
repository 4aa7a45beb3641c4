/*
 * Adds one string, verify_code, to the six sign-up fields it inherits. The full constructor hands
 * the shared six to the parent first.
 */
package com.torneza.bean;

/**
 * A sign-up that also carries the image verify code.
 */
public class AccountRegInfoIdentify extends AccountRegInfo {
    private static final long serialVersionUID = 1L;

    public String verify_code;

    /**
     * The first six arguments go to AccountRegInfo in its order; only the seventh fills
     * verify_code.
     */
    public AccountRegInfoIdentify(String openId, String accessToken, String registrationId, String oldClientId,
                                  String mobilePhone, String smsCode, String verifyCode) {
        super(openId, accessToken, registrationId, oldClientId, mobilePhone, smsCode);
        this.verify_code = verifyCode;
    }

    public AccountRegInfoIdentify() {
    }
}
