/*
 * Response bean whose data is a ListResultBean of ListBean items. The field is private and exposed
 * through a getter only.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.tenement.bean.ListBean;

public class MapHouseListResponseBean extends MyBaseResponseBean {

    private ListResultBean<ListBean> data;

    public ListResultBean<ListBean> getData() {
        return data;
    }
}
