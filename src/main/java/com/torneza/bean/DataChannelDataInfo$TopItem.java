package com.torneza.bean;

import java.io.Serializable;

public class DataChannelDataInfo$TopItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Returns;
    public int flag;
    public String item_id;
    public String name;
    public String value;
}
