/*
 * Request bean carrying an access token and the numeric id of one saved search; it extends
 * MyBaseRequestBean and only stores the two values through plain getters and setters.
 */
package com.bean.search;

import com.framework.net.bean.MyBaseRequestBean;

public class DeleteUserSearchRequest extends MyBaseRequestBean{
    private String sh_access_token;
    private int searchId;

    public String getSh_access_token() {
        return sh_access_token;
    }

    public void setSh_access_token(String sh_access_token) {
        this.sh_access_token = sh_access_token;
    }

    public int getSearchId() {
        return searchId;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }
}
