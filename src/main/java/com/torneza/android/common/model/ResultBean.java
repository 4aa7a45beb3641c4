package com.torneza.android.common.model;

public class ResultBean implements java.io.Serializable {
    private int result;

    public int getResult() {
        return result;
    }
}
