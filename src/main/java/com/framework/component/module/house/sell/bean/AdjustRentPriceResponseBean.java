/*
 * Response for the rent-price adjustment, adding nothing to its base class.
 */
package com.framework.component.module.house.sell.bean;

import com.framework.net.bean.MyBaseResponseBean;

public class AdjustRentPriceResponseBean extends MyBaseResponseBean{
}
