/*
 * Binds SeeHouseScheduleListData as the data type of BaseResultDataInfo.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class SeeHouseScheduleListResult extends BaseResultDataInfo<SeeHouseScheduleListData>{
}
