package com.torneza.middlewarelibrary.statistics.db;

import android.content.Context;

import com.torneza.middlewarelibrary.db.store.DiaActionStore;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigActionBean;

import java.sql.SQLException;

/**
 * The stored statistics events (see DiaActionStore).
 */
public class DigActionDaoHelper {
    private static DigActionDaoHelper sInstance;
    private final DiaActionStore mStore;

    private DigActionDaoHelper(Context context) {
        mStore = new DiaActionStore(context.getApplicationContext());
    }

    public static synchronized DigActionDaoHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DigActionDaoHelper(context);
        }
        return sInstance;
    }

    public void insert(DigActionBean bean) throws SQLException {
        if (bean != null) {
            mStore.create(bean);
        }
    }
}
