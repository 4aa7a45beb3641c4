package com.torneza.android.common.detail.model;

public class FrameCellBean implements java.io.Serializable {
    private java.util.Collection cell_info;
    private java.lang.String name;
    private java.lang.String picture;

    public java.util.Collection getCell_info() {
        return cell_info;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getPicture() {
        return picture;
    }
}
