/*
 * Store for DigActionBean rows keyed by String. The constructor creates the table if needed and
 * binds the Dao, so the inherited methods have a Dao once creation succeeds.
 */
package com.torneza.middlewarelibrary.db.store;

import android.content.Context;

import com.torneza.middlewarelibrary.db.BaseDBStore;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigActionBean;

/**
 * 埋点业务持久化实现
 */
public class DiaActionStore extends BaseDBStore<DigActionBean, String> {
    public DiaActionStore(Context context) {
        super(context);
		// 创建表
        createTable(DigActionBean.class);
    }
}
