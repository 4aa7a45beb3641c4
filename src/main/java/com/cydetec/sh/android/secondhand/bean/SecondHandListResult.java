/*
 * Names a BaseResultDataInfo whose payload is a Lists of ListBean, so responses of this type fill
 * the same row bean that the tenement package defines.
 */
package com.cydetec.sh.android.secondhand.bean;

import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.Lists;
import com.cydetec.sh.android.tenement.bean.ListBean;

public class SecondHandListResult extends BaseResultDataInfo<Lists<ListBean>> {

}
