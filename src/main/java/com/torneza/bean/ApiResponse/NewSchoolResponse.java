/*
 * Typed response whose data is a CountListBean of NewSchoolBean items, through BaseResultDataInfo.
 */
package com.torneza.bean.ApiResponse;

import com.torneza.android.schoolhouse.model.NewSchoolBean;
import com.torneza.bean.ApiBean.CountListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class NewSchoolResponse extends BaseResultDataInfo<CountListBean<NewSchoolBean>> {

}
