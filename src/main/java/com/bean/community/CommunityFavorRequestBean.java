/*
 * Request bean that carries a property number, an access token and a client value on top of the
 * base request fields.
 */
package com.bean.community;

import com.framework.net.bean.MyBaseRequestBean;

public class CommunityFavorRequestBean extends MyBaseRequestBean {

    private String propertyNo;
    /**
     * The token is stored and returned unchanged. Nothing here checks it for null or empty.
     */
    private String sh_access_token;
    private String client;

    public String getPropertyNo() {
        return propertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    public String getSh_access_token() {
        return sh_access_token;
    }

    public void setSh_access_token(String sh_access_token) {
        this.sh_access_token = sh_access_token;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
