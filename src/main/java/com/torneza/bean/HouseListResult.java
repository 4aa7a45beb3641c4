/*
 * Binds BaseResultDataInfo's type parameter to HouseLists and adds no members.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HouseListResult extends BaseResultDataInfo<HouseLists> {
}
