/*
 * Request parameters for asking whether a property is a favourite: a property number, an access
 * token and a client string. The fields are public and also have getters and setters, which read
 * and write the same storage. client gets no default here.
 */
package com.cydetec.sh.android.bean;

import com.framework.net.bean.MyBaseRequestBean;

public class MapIsMyFavorPropertyParam extends MyBaseRequestBean {
    public String propertyNo;
    public String sh_access_token;
    public String client ;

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
