/*
 * A list result of ListBean items that also carries public fields for nearby community entries,
 * plate info, a community property and a list of recommended ListBean items.
 */
package com.framework.component.ui.pullrefresh.bean;

import com.bean.PlateInfo;
import com.cydetec.sh.android.bean.CommunityProperty;
import com.framework.component.module.community.bean.CommunityListInfo;
import com.cydetec.sh.android.tenement.bean.ListBean;

import java.util.List;

public class SecondHandListResultBean extends ListResultBean<ListBean> {
    public List<CommunityListInfo> nearPropertyList;
    public PlateInfo plateInfo;
    public CommunityProperty property;
    public List<ListBean> recommendHouseList;
}
