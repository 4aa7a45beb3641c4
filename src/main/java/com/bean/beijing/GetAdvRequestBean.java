package com.bean.beijing;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Request of the adverts of a city at a position of the app.
 */
public class GetAdvRequestBean extends MyBaseRequestBean {

    private String cityId;
    private String position;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
