/*
 * Wraps a list of AdvertBean records; getList returns null until setList runs.
 */
package com.bean.beijing;

import java.util.List;

public class GetAdvBean {
    private List<AdvertBean> list;

    public List<AdvertBean> getList() {
        return list;
    }

    public void setList(List<AdvertBean> list) {
        this.list = list;
    }
}
