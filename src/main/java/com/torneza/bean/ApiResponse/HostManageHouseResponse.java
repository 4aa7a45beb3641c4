/*
 * Typed response whose data is a ListBean of HostManageHouseBean items, through
 * BaseResultDataInfo.
 */
package com.torneza.bean.ApiResponse;

import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.bean.ApiBean.ListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostManageHouseResponse extends BaseResultDataInfo<ListBean<HostManageHouseBean>>{

}
