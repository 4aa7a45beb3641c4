/*
 * Binds BaseResultDataInfo's type parameter to MapOverlayList and adds no members.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class MapOverlayListResult extends BaseResultDataInfo<MapOverlayList> {
}
