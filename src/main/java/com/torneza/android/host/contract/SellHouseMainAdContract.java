package com.torneza.android.host.contract;

/**
 * 卖房首页活动contract
 */
public interface SellHouseMainAdContract {
}
