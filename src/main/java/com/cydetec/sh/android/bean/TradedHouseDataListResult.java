package com.cydetec.sh.android.bean;

/**
 * 楼盘交易的历史数据列表信息
 */
public class TradedHouseDataListResult extends BaseResultDataInfo<TradedHouseDataList> {


}
