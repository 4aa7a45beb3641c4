// Stand-in for the Baidu map SDK's PoiIndoorResult: places found by an indoor search (never asked here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
