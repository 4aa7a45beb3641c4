package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.LoginInvalidInfo;

/**
 * Told when the IM server rejects the login token.
 */
public interface LoginSignatureListener {

    void loginInvalid(LoginInvalidInfo loginInvalidInfo);
}
