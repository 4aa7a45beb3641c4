package com.torneza.common.db.store;

import android.content.Context;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;

public class SecondHouseStore {
    public String dao;

    public SecondHouseStore(Context p0) {
    }

    public SecondHouseStore() {
    }

    public void createOrUpdate(SecondHandHosueListRequest p0) {
    }
}
