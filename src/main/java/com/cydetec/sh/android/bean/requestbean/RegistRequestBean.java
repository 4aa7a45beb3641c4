package com.cydetec.sh.android.bean.requestbean;

import java.io.Serializable;

/**
 * The register form, handed to the picture-code screen and posted from there.
 */
public class RegistRequestBean implements Serializable {

    public String mobile_phone_no;
    public String password;
    public String verify_code;
}
