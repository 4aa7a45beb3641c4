package com.cydetec.sh.android.bean.requestbean;

import java.io.Serializable;

/**
 * The forgotten-password form: the phone, its verify code and the new password.
 */
public class ChangePasswordByVerify implements Serializable {

    public String mobile_phone_no;
    public String verify_code;
    public String new_password;
}
