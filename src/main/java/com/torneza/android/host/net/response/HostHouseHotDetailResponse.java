/*
 * Result envelope whose data is a HostHouseHotDetailBean, read by HouseHotDetailPresenter.
 */
package com.torneza.android.host.net.response;

import com.torneza.android.host.model.HostHouseHotDetailBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostHouseHotDetailResponse extends BaseResultDataInfo<HostHouseHotDetailBean> {
}
