/*
 * One named cell with a picture string and a list of info strings, read through getters; the list
 * may be null when unset.
 */
package com.torneza.android.common.detail.model;

import java.io.Serializable;
import java.util.List;

public class FrameCellBean implements Serializable {
    private List<String> cell_info;
    private String name;
    private String picture;

    public List<String> getCell_info() {
        return cell_info;
    }
    public String getName() {
        return name;
    }
    public String getPicture() {
        return picture;
    }
}
