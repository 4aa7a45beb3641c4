/*
 * Gson target type: a BaseResultDataInfo carrying a Lists payload.
 */
package com.cydetec.sh.android.secondhand.bean;

import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.Lists;

public class HouseListResult extends BaseResultDataInfo<Lists> {


}
