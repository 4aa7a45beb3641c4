package com.cydetec.sh.android.bean;

/**
 * 二手房/租房 ， 新房 房源列表
 */
public class HouseListResult extends BaseResultDataInfo<HouseLists> {
}
