/*
 * Gson target for the data in the subscription answer. Its "list" array is parsed into
 * SearchItemBean rows, which have the default type TYPE_SUBSCRIBE.
 */
package com.torneza.android.common.search.secd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribeListBean {

    @SerializedName("list")
    private List<SearchItemBean> items;

    public List<SearchItemBean> getItems() {
        return items;
    }

    public void setItems(List<SearchItemBean> items) {
        this.items = items;
    }
}
