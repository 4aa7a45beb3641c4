package com.torneza.bean;

import java.io.Serializable;

/**
 * Answer of a third-party platform login: the account's token, client id, avatar and bound mobile
 * number (null when none is bound yet).
 */
public class LoginPlatformResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String access_token;
    public String client_id;
    public String mobile;
    public String photo_url;
}
