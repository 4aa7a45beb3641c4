package com.torneza.android.common.physicalstore.model;

public class MoreSecHouseBeans implements java.io.Serializable {
    private java.util.List<java.lang.String> list;

    public java.util.List<java.lang.String> getList() {
        return list;
    }
}
