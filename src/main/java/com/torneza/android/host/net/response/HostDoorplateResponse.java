/*
 * Result envelope typed to carry a HostDoorplateListBean as its data.
 */
package com.torneza.android.host.net.response;

import com.torneza.android.host.model.HostDoorplateListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostDoorplateResponse extends BaseResultDataInfo<HostDoorplateListBean> {
}
