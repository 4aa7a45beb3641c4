package com.torneza.common.db.store;

import android.content.Context;

import com.torneza.common.db.bean.ReadItemBean;
import com.torneza.common.db.bean.ReadRecodable;
import com.torneza.middlewarelibrary.db.BaseDBStore;

import java.sql.SQLException;
import java.util.List;

/** The ids of the rows the user has opened; list rows are marked read from it. */
public class ReadTableStore extends BaseDBStore<ReadItemBean, String> {

    public ReadTableStore(Context context) {
        super(context);
        createTable(ReadItemBean.class);
    }

    public void insert(ReadItemBean item) throws SQLException {
        dao.createOrUpdate(item);
    }

    /** Sets each row's read flag from the table. */
    public void saveList(List<? extends ReadRecodable> rows) throws SQLException {
        if (rows == null) {
            return;
        }
        for (ReadRecodable row : rows) {
            row.setReadBool(row.getId() != null && dao.idExists(row.getId()));
        }
    }
}
