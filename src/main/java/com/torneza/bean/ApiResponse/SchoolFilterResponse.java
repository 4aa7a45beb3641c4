package com.torneza.bean.ApiResponse;

import com.torneza.android.schoolhouse.model.SchoolFilterBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 筛选列表
 */
public class SchoolFilterResponse extends BaseResultDataInfo<SchoolFilterBean> {
	
}
