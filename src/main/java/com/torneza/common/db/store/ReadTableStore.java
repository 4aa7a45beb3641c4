package com.torneza.common.db.store;

import android.content.Context;
import com.torneza.common.db.bean.ReadItemBean;

public class ReadTableStore {

    public ReadTableStore(Context p0) {
    }

    public ReadTableStore() {
    }

    public void insert(ReadItemBean p0) {
    }
}
