package com.torneza.common.viewmap;

public @interface ViewMapping {

    public Object id() {
        return null;
    }
}
