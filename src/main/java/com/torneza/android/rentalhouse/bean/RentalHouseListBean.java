package com.torneza.android.rentalhouse.bean;

public class RentalHouseListBean implements java.io.Serializable {
    private java.lang.String appAladin;

    public java.lang.String getAppAladin() {
        return appAladin;
    }
}
