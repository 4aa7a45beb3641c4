// Stand-in for the Baidu map SDK's CityInfo: a city suggested for an ambiguous search, with its hit count.
package com.baidu.mapapi.search.core;

public class CityInfo {

    public String city;
    public int num;
    public int cityId;
}
