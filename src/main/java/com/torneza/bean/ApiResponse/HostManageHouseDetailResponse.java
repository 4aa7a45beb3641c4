/*
 * Typed response whose data payload is a HostManageHouseDetailBean, via BaseResultDataInfo.
 */
package com.torneza.bean.ApiResponse;

import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostManageHouseDetailResponse extends
		BaseResultDataInfo<HostManageHouseDetailBean> {

}
