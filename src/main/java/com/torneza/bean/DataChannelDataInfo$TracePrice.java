package com.torneza.bean;

import java.io.Serializable;

public class DataChannelDataInfo$TracePrice implements Serializable {
    private static final long serialVersionUID = 1L;
    public String data;
    public String describe;
    public String list;
}
