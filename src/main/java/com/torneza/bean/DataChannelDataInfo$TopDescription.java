package com.torneza.bean;

import java.io.Serializable;

public class DataChannelDataInfo$TopDescription implements Serializable {
    private static final long serialVersionUID = 1L;
    public String ascendDescendString;
}
