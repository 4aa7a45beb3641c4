/*
 * A serializable wrapper that holds the saved-search rows in one public list.
 */
package com.torneza.android.account.bean;

import java.util.List;
import java.io.Serializable;

public class SearchSubscribeDataList implements Serializable {
    public List<SearchSubscribeListBean> list;
}
