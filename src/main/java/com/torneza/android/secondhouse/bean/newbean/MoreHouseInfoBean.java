package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;
import java.util.Collection;

public class MoreHouseInfoBean implements Serializable {
    private Collection list;

    public Collection getList() {
        return list;
    }
}
