package com.torneza.bean;

import java.io.Serializable;

public class TagItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public int selected;
    public String value;

    public TagItem(String p0, int p1, String p2) {
    }

    public TagItem() {
    }
}
