package com.torneza.android.houseevaluation.bean;

public class RequestInfoMap implements java.io.Serializable {
    private java.util.Map<java.lang.String,java.lang.String> map;

    public void setMap(java.util.Map<java.lang.String,java.lang.String> p0) {
        this.map = p0;
    }
    public java.util.Map<java.lang.String,java.lang.String> getMap() {
        return map;
    }
}
