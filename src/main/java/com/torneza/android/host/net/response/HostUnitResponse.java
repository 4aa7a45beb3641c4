/*
 * Result envelope whose data is a ListBean of HostUnitBean entries.
 */
package com.torneza.android.host.net.response;

import com.torneza.android.host.model.HostUnitBean;
import com.torneza.bean.ApiBean.ListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostUnitResponse extends BaseResultDataInfo<ListBean<HostUnitBean>> {
}
