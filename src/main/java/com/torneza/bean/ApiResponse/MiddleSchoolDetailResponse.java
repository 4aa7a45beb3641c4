package com.torneza.bean.ApiResponse;

import com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 中学详情response
 */
public class MiddleSchoolDetailResponse extends BaseResultDataInfo<MiddleSchoolDetailBean> {

}
