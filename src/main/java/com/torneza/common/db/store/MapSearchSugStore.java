/*
 * Opens the SearchSuggestBean table through BaseDBStore, calling createTable for that bean right
 * after the base constructor; every other operation comes from the base class.
 */
package com.torneza.common.db.store;

import android.content.Context;

import com.torneza.android.map.model.MapSearchSugResult.SearchSuggestBean;
import com.torneza.middlewarelibrary.db.BaseDBStore;

/** The SearchSuggestBean table. */
public class MapSearchSugStore extends BaseDBStore<SearchSuggestBean, String> {

    public MapSearchSugStore(Context context) {
        super(context);
        createTable(SearchSuggestBean.class);
    }
}
