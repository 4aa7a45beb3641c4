/*
 * Opens the HouseCompareBean table through BaseDBStore, calling createTable on it right after the
 * base constructor; everything else comes from the base class.
 */
package com.torneza.common.db.store;

import android.content.Context;

import com.torneza.common.db.bean.HouseCompareBean;
import com.torneza.middlewarelibrary.db.BaseDBStore;

/** The HouseCompareBean table. */
public class HouseCompareStore extends BaseDBStore<HouseCompareBean, String> {

    public HouseCompareStore(Context context) {
        super(context);
        createTable(HouseCompareBean.class);
    }
}
