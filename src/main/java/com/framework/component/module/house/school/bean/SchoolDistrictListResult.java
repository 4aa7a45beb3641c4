/*
 * Response wrapper whose data payload is a Lists of SchoolBean entries.
 */
package com.framework.component.module.house.school.bean;

import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.Lists;

public class SchoolDistrictListResult extends BaseResultDataInfo<Lists<SchoolBean>> {
}
