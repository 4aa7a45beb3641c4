/*
 * A description and unit pair set by the constructor; unit can change later through setUnit, while
 * des can change only through its public field.
 */
package com.torneza.bean;

import java.io.Serializable;

public class LineAndBarItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String des;
    public String unit;

    public LineAndBarItemBean(String p0, String p1) {
        this.des = p0;
        this.unit = p1;
    }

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
