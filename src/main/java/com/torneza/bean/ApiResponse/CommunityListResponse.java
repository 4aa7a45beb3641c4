package com.torneza.bean.ApiResponse;

import com.torneza.bean.ApiBean.CommunityBean;
import com.torneza.bean.ApiBean.ListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 小区列表res
 */
public class CommunityListResponse extends BaseResultDataInfo<ListBean<CommunityBean>> {

}
