/*
 * List result whose items are ListBean, plus two extra lists: recommended ListBean items and
 * nearby CommunityListInfo items.
 */
package com.bean;

import com.framework.component.module.community.bean.CommunityListInfo;
import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.cydetec.sh.android.tenement.bean.ListBean;

import java.util.List;

/**
 * 服务端返回的小区/租房 列表数据列表 data属性
 *
 */
public class TenementListResultBean extends ListResultBean<ListBean> {
    public List<ListBean> recommendRentList;
    public List<CommunityListInfo> nearPropertyList;
}
