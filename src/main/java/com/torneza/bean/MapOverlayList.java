/*
 * Holds two lists of MapOverlayInfo, one for districts and one for projects, plus an int errno, a
 * hint and a data string.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class MapOverlayList implements Serializable {
    private static final long serialVersionUID = 1L;
    public String data;
    public List<MapOverlayInfo> district_list;
    public int errno;
    public String hint;
    public List<MapOverlayInfo> project_list;

    public int getErrno() {
        return errno;
    }
}
