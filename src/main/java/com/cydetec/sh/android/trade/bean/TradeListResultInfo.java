/*
 * One page of traded-house records: a Lists of TradedHouseDataInfo, marked Serializable.
 */
package com.cydetec.sh.android.trade.bean;

import com.cydetec.sh.android.bean.Lists;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;

import java.io.Serializable;

public class TradeListResultInfo extends Lists<TradedHouseDataInfo> implements Serializable{

}
