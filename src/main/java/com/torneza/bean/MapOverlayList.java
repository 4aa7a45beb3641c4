package com.torneza.bean;

import java.io.Serializable;

public class MapOverlayList implements Serializable {
    private static final long serialVersionUID = 1L;
    public String data;
    public String district_list;
    public int errno;
    public String hint;
    public String project_list;

    public int getErrno() {
        return errno;
    }
}
