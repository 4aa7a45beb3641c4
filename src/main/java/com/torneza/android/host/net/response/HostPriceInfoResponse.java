/*
 * Result envelope typed to carry a HostPriceInfoBean as its data.
 */
package com.torneza.android.host.net.response;

import com.torneza.android.host.model.HostPriceInfoBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostPriceInfoResponse extends BaseResultDataInfo<HostPriceInfoBean> {
}
