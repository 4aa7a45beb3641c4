package com.torneza.bean;

import java.io.Serializable;

public class DataChannelDataInfo$TopList implements Serializable {
    private static final long serialVersionUID = 1L;
    public String trans_price_down;
    public String trans_price_up;
}
