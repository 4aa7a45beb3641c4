package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 推荐经纪人列表返回结果
 */
public class RecommendedAgentListResult extends
		BaseResultDataInfo<RecommendedAgentListData> {

}
