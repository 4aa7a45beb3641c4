package com.torneza.common.db.store;

import android.content.Context;
import com.torneza.common.db.bean.MarketSearchHistoryBean;

public class MarketSearchHistoryStore {
    public String dao;

    public MarketSearchHistoryStore(Context p0) {
    }

    public MarketSearchHistoryStore() {
    }

    public void clear() {
    }

    public long count() {
        return 0L;
    }

    public void create(MarketSearchHistoryBean p0) {
    }
}
