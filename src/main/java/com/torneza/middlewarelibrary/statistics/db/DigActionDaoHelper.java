/*
 * Keeps one process-wide store of queued statistics events and passes inserts, reads and batch
 * deletes through to it.
 */
package com.torneza.middlewarelibrary.statistics.db;

import android.content.Context;

import com.torneza.middlewarelibrary.db.store.DiaActionStore;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigActionBean;

import java.sql.SQLException;
import java.util.List;

/**
 * The stored statistics events (see DiaActionStore).
 */
public class DigActionDaoHelper {
    private static DigActionDaoHelper sInstance;
    private final DiaActionStore mStore;

    /**
     * Only the application context is kept, so the singleton does not hold on to the first
     * caller's activity.
     */
    private DigActionDaoHelper(Context context) {
        mStore = new DiaActionStore(context.getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; later calls ignore
     * their context.
     */
    public static synchronized DigActionDaoHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DigActionDaoHelper(context);
        }
        return sInstance;
    }

    /**
     * A null bean is skipped; database errors reach the caller.
     */
    public void insert(DigActionBean bean) throws SQLException {
        if (bean != null) {
            mStore.create(bean);
        }
    }

    /** The events waiting for upload, null when they cannot be read. */
    public List<DigActionBean> queryAll() {
        return mStore.queryAll();
    }

    /** Drops events once they are uploaded. */
    public void delete(List<DigActionBean> beans) throws SQLException {
        mStore.dao.delete(beans);
    }
}
