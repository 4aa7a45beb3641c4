/*
 * One banner's picture url and detail url, both kept as strings.
 */
package com.torneza.bean.ApiBean;

import java.io.Serializable;

public class HostManageHouseDetailBean$BannerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String detail_url;
    public String pic_url;
}
