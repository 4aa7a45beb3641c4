package com.torneza.bean;

import java.io.Serializable;

public class DataChannelDataInfo$TopList implements Serializable {
    private static final long serialVersionUID = 1L;
    public DataChannelDataInfo$TracePrice trans_price_down;
    public DataChannelDataInfo$TracePrice trans_price_up;
}
