package com.torneza.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public Object getImagePath() {
        return null;
    }

    public boolean isSelected() {
        return false;
    }
}
