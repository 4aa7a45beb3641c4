package com.torneza.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DataChannelDataInfo$TracePrice implements Serializable {
    private static final long serialVersionUID = 1L;
    public Map<String,DataChannelDataInfo$TopItem> data;
    public String describe;
    public List<? extends TradedHouseDataInfo> list;
}
