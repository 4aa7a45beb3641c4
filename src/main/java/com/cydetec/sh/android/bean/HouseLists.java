/*
 * Adds community filter conditions to the generic paged house-list result and keeps it
 * serializable.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

public class HouseLists<T> extends BaseHouseListResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<MyFollowHouseRentCommunityConditionBean> community_condition;
}
