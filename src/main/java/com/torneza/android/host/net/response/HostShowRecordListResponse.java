/*
 * Result envelope whose data is a HostShowRecordList parameterised with SeeRecordInfoBean entries.
 */
package com.torneza.android.host.net.response;

import com.torneza.android.host.model.SeeRecordInfoBean;
import com.torneza.bean.HostShowRecordList;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostShowRecordListResponse extends BaseResultDataInfo<HostShowRecordList<SeeRecordInfoBean>> {
}
