package com.torneza.bean;

import java.io.Serializable;

public class TagItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public int selected;
    public String value;
}
