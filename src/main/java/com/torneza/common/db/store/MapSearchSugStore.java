package com.torneza.common.db.store;

import android.content.Context;

public class MapSearchSugStore {
    public String dao;

    public MapSearchSugStore(Context p0) {
    }

    public MapSearchSugStore() {
    }
}
