package com.torneza.bean.ApiResponse;

import com.torneza.android.schoolhouse.model.SchoolSugBean;
import com.torneza.bean.ApiBean.ListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 搜索sugres
 */
public class SchoolSugResponse extends BaseResultDataInfo<ListBean<SchoolSugBean>>{

}
