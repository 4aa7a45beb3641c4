package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 带看记录房源列表
 */
public class HostShowRecordHouseListResult extends BaseResultDataInfo<HostShowRecordHouseListBean>{
}
