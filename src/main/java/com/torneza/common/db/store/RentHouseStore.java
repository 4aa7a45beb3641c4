/*
 * Opens the RentHouseListRequest table through BaseDBStore, calling createTable for it right after
 * the base constructor; the rest is inherited.
 */
package com.torneza.common.db.store;

import android.content.Context;

import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.middlewarelibrary.db.BaseDBStore;

/** The RentHouseListRequest table. */
public class RentHouseStore extends BaseDBStore<RentHouseListRequest, String> {

    public RentHouseStore(Context context) {
        super(context);
        createTable(RentHouseListRequest.class);
    }
}
