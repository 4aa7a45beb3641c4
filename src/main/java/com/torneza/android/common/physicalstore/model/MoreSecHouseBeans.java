/*
 * A serializable wrapper around a list of HouseListBean rows; there is no setter, so getList
 * returns the deserialized list or null.
 */
package com.torneza.android.common.physicalstore.model;

import com.torneza.bean.HouseListBean;
import java.io.Serializable;
import java.util.List;

public class MoreSecHouseBeans implements Serializable {
    private List<HouseListBean> list;

    public List<HouseListBean> getList() {
        return list;
    }
}
