/*
 * Opens the SecondHandHosueListRequest table through BaseDBStore, calling createTable for it right
 * after the base constructor; every other operation comes from the base class.
 */
package com.torneza.common.db.store;

import android.content.Context;

import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.middlewarelibrary.db.BaseDBStore;

/** The SecondHandHosueListRequest table. */
public class SecondHouseStore extends BaseDBStore<SecondHandHosueListRequest, String> {

    public SecondHouseStore(Context context) {
        super(context);
        createTable(SecondHandHosueListRequest.class);
    }
}
