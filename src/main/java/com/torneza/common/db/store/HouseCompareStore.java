package com.torneza.common.db.store;

import android.content.Context;
import com.torneza.common.db.bean.HouseCompareBean;
import java.util.List;

public class HouseCompareStore {
    public String dao;

    public HouseCompareStore(Context p0) {
    }

    public HouseCompareStore() {
    }

    public void createOrUpdate(HouseCompareBean p0) {
    }

    public List<HouseCompareBean> queryAll() {
        return null;
    }
}
