/*
 * Collects a community's property record, picture list, sold-price data and agent list into one
 * holder.
 */
package com.cydetec.sh.android.bean;

import java.util.List;

public class CommunityDetailData {
	public CommunityProperty property;
	public List<HouseImageInfo> picList;
	public SoldPriceData soldPriceData;
	public List<HouseAgentInfo> empList;
}
