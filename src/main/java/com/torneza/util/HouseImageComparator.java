/*
 * Orders HouseImageInfo items ascending by their sort field, for PriceUtil.sortHouseImages to pass
 * to Collections.sort.
 */
package com.torneza.util;

import com.torneza.bean.HouseImageInfo;

import java.util.Comparator;

/**
 * 用于像册中按照sort进行排序的功能
 */

final class HouseImageComparator implements Comparator<HouseImageInfo> {

	/**
	 * 按照sort大小的排序
	 */
	@Override
	public int compare(HouseImageInfo lhs, HouseImageInfo rhs) {
		return compareBySort(lhs,rhs);
	}
	
	/**
	 * 按照sort的值比较
	 */
	public int compareBySort(HouseImageInfo imageInfo1,HouseImageInfo imageInfo2){
		if (imageInfo1.sort < imageInfo2.sort) {
			return -1;
		} else if (imageInfo1.sort > imageInfo2.sort) {
			return 1;
		} else {
			// Equal sorts return 0, so the stable Collections.sort keeps such items in their list
			// order.
			return 0;
		}
	}

}
