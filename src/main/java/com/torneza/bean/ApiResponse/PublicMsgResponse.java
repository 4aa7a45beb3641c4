/*
 * Typed response carrying a CountListBean of PushCardBean items as its BaseResultDataInfo data.
 */
package com.torneza.bean.ApiResponse;

import com.torneza.bean.ApiBean.CountListBean;
import com.torneza.bean.ApiBean.PushCardBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class PublicMsgResponse extends BaseResultDataInfo<CountListBean<PushCardBean>> {

}
