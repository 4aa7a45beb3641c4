package com.torneza.bean.ApiResponse;

import com.torneza.android.schoolhouse.model.MiddleSchoolBean;
import com.torneza.bean.ApiBean.CountListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 初中列表response
 */
public class MiddleSchoolResponse extends BaseResultDataInfo<CountListBean<MiddleSchoolBean>> {

}
