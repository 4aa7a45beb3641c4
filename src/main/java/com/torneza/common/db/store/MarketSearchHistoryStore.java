package com.torneza.common.db.store;

import android.content.Context;

import com.torneza.common.db.bean.MarketSearchHistoryBean;
import com.torneza.middlewarelibrary.db.BaseDBStore;

import java.sql.SQLException;

/** The market-data search history table. */
public class MarketSearchHistoryStore extends BaseDBStore<MarketSearchHistoryBean, String> {

    public MarketSearchHistoryStore(Context context) {
        super(context);
        createTable(MarketSearchHistoryBean.class);
    }

    public long count() throws SQLException {
        return dao.countOf();
    }

    public void clear() throws SQLException {
        dao.deleteBuilder().delete();
    }
}
