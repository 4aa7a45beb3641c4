package com.torneza.bean;

import java.io.Serializable;

public class DataChannelDataInfo$DealPriceAvg implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    public String price;
}
