/*
 * BaseResultDataInfo response type whose data is an AreaDealAvePriceList.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class AreaDealAvePriceListResult extends  BaseResultDataInfo<AreaDealAvePriceList>{
    
}
