package com.torneza.common.db.bean;

import java.io.Serializable;

public class HouseCompareBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String houseCode;
}
