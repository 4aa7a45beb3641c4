package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 房源详情活动列表
 */
public class HostHouseEventListResult extends BaseResultDataInfo<HostHouseEventList> {

}
