/*
 * Result envelope whose data is a SellHouseMainAdBean, read by GetSellHouseMainAdPresenter.
 */
package com.torneza.android.host.net.response;

import com.torneza.android.host.model.SellHouseMainAdBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostSellHouseMainAdResponse extends BaseResultDataInfo<SellHouseMainAdBean> {
}
