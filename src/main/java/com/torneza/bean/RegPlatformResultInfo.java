/*
 * The access token, client id and nick name of a platform registration, all held as strings.
 */
package com.torneza.bean;

import java.io.Serializable;

public class RegPlatformResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String access_token;
    public String client_id;
    public String nick_name;
}
