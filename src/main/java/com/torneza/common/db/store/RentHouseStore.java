package com.torneza.common.db.store;

import android.content.Context;
import com.torneza.bean.ApiRequest.RentHouseListRequest;

public class RentHouseStore {
    public String dao;

    public RentHouseStore(Context p0) {
    }

    public RentHouseStore() {
    }

    public void createOrUpdate(RentHouseListRequest p0) {
    }
}
