/*
 * Reply of the map listing search: the BaseResult fields, including errno, plus the markers to
 * draw.
 */
package com.cydetec.sh.android.map.model.response;

import com.framework.component.map.MarkerData;
import com.cydetec.sh.android.map.common.BaseResult;

import java.util.ArrayList;

/**
 * 二手房搜索请求时返回数据类
 */
public class MapSecondHandResult extends BaseResult {
    public ArrayList<MarkerData> dataList;
}
