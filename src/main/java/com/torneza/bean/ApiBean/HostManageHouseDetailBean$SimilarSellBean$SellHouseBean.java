package com.torneza.bean.ApiBean;

import java.io.Serializable;

public class HostManageHouseDetailBean$SimilarSellBean$SellHouseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String community_name;
    public String cover_pic;
    public String price;
    public String tag;
    public String title;
    public String unit_price;
}
