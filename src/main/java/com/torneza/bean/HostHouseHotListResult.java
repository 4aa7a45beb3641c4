package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 委托房源随心看接口实体
 */
public class HostHouseHotListResult extends BaseResultDataInfo<HostHouseHotList> {

}
