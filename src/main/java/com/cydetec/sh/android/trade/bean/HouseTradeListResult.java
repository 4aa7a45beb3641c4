/*
 * Response type of the traded-house search: a result wrapper around a TradeListResultInfo.
 */
package com.cydetec.sh.android.trade.bean;

import com.cydetec.sh.android.bean.BaseResultDataInfo;

public class HouseTradeListResult extends BaseResultDataInfo<TradeListResultInfo> {

}
