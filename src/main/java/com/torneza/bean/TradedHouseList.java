package com.torneza.bean;

import java.io.Serializable;

public class TradedHouseList implements Serializable {
    private static final long serialVersionUID = 1L;
    public String list;
}
