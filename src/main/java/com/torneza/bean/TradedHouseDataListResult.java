/*
 * Binds TradedHouseDataList as the payload type of BaseResultDataInfo.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class TradedHouseDataListResult extends BaseResultDataInfo<TradedHouseDataList>{

    
}
