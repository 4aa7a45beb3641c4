package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 我的看房 看房记录result
 */
public class MySeeRecordResult extends
		BaseResultDataInfo<MySeeRecordListData> {

}
