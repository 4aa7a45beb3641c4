/*
 * Paged traded-house result, HouseLists specialized to TradedHouseDataInfo items and carrying
 * community conditions.
 */
package com.cydetec.sh.android.trade.bean;

import com.cydetec.sh.android.bean.HouseLists;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;

import java.io.Serializable;

public class HouseTradeListResultInfo extends HouseLists<TradedHouseDataInfo> implements Serializable {
}
