package com.torneza.bean.ApiResponse;

import com.torneza.bean.ApiBean.CommunitySugBean;
import com.torneza.bean.ApiBean.ListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 小区sugres
 */
public class CommunitySugResponse extends BaseResultDataInfo<ListBean<CommunitySugBean>> {

}
