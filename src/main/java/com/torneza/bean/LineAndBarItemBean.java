package com.torneza.bean;

import java.io.Serializable;

public class LineAndBarItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String des;
    public String unit;

    public String getDes() {
        return des;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String p0) {
        this.unit = p0;
    }
}
