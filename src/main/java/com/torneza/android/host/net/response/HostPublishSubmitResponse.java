/*
 * Result envelope typed to carry a HostPublishSubmitBean as its data.
 */
package com.torneza.android.host.net.response;

import com.torneza.android.host.model.HostPublishSubmitBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostPublishSubmitResponse extends BaseResultDataInfo<HostPublishSubmitBean> {
}
