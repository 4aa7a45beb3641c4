/*
 * Holds the request fields for changing a house's rent price: the house id, the new price and two
 * include-flags, each a String reachable as a public field or through its getter and setter.
 */
package com.framework.component.module.house.sell.bean;

import com.framework.net.bean.MyBaseRequestBean;

public class AdjustRentPriceRequsetBean extends MyBaseRequestBean{
	public String houseId;
	public String rentPrice;
	/**
	 * Both include-flags are plain Strings with no format enforced here.
	 */
	public String isRentPriceIncludeMgtPrice;
	public String isRentPriceIncludeInvoice;
	public String getIsRentPriceIncludeInvoice() {
		return isRentPriceIncludeInvoice;
	}
	public void setIsRentPriceIncludeInvoice(String isRentPriceIncludeInvoice) {
		this.isRentPriceIncludeInvoice = isRentPriceIncludeInvoice;
	}
	public String getHouseId() {
		return houseId;
	}
	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}
	public String getRentPrice() {
		return rentPrice;
	}
	public void setRentPrice(String rentPrice) {
		this.rentPrice = rentPrice;
	}
	public String getIsRentPriceIncludeMgtPrice() {
		return isRentPriceIncludeMgtPrice;
	}
	public void setIsRentPriceIncludeMgtPrice(String isRentPriceIncludeMgtPrice) {
		this.isRentPriceIncludeMgtPrice = isRentPriceIncludeMgtPrice;
	}
}
