package com.torneza.bean;

import java.io.Serializable;

public class HostHouseNoShowReasonKindList implements Serializable {
    private static final long serialVersionUID = 1L;
    public String desc;
    public String sell_house;
    public String sub_title;
    public String title;
    public String type;
    public String unit_price;
}
