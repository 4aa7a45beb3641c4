package com.torneza.android.rentalhouse.bean;

import java.io.Serializable;

public class RentalHouseListBean implements Serializable {
    private String appAladin;

    public String getAppAladin() {
        return appAladin;
    }
}
