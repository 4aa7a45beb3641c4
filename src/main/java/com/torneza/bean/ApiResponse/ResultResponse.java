package com.torneza.bean.ApiResponse;

import com.torneza.bean.ApiBean.ResultBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * resultbeanres
 */
public class ResultResponse extends BaseResultDataInfo<ResultBean> {

}
