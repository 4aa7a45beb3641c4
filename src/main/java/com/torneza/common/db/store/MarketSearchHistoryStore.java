/*
 * Keeps the market-data search history rows through BaseDBStore's dao, adding a row count and a
 * wipe of the whole table; both catch the SQLException, so callers never see one.
 */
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

    /** Rows stored; 0 when the table cannot be read. */
    public long count() {
        try {
            return dao.countOf();
        } catch (SQLException e) {
            return 0;
        }
    }

    /** Deletes all rows. */
    public void clear() {
        try {
            // A delete builder with no where clause removes every row of the table.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
