package com.torneza.bean.ApiResponse;

import com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 小学详情response
 */
public class PrimarySchoolDetailResponse extends BaseResultDataInfo<PrimarySchoolDetailBean>{

}
