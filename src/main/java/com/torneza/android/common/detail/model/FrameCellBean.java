package com.torneza.android.common.detail.model;

import java.io.Serializable;
import java.util.Collection;

public class FrameCellBean implements Serializable {
    private Collection cell_info;
    private String name;
    private String picture;

    public Collection getCell_info() {
        return cell_info;
    }
    public String getName() {
        return name;
    }
    public String getPicture() {
        return picture;
    }
}
