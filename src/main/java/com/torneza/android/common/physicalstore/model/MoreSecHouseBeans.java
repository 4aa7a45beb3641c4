package com.torneza.android.common.physicalstore.model;

import java.io.Serializable;
import java.util.List;

public class MoreSecHouseBeans implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
