/*
 * Response bean whose data is a ListResultBean of SchoolBean. data has package access and a public
 * getter but no setter.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.module.house.school.bean.SchoolBean;
import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.framework.net.bean.MyBaseResponseBean;

public class SchoolDistrictListBean  extends MyBaseResponseBean {
    ListResultBean<SchoolBean> data;


    public ListResultBean<SchoolBean> getData() {
        return data;
    }
}
