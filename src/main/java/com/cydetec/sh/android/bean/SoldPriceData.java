/*
 * Serializable price-trend data: month labels, the community average, two integer average series
 * and an update month.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

public class SoldPriceData implements Serializable{

	public List<String> monthList;// 月份
    /**
     * 楼盘均价
     */
	public float propertyAvg;
	
	public List<Integer> propertyAvgList;
	
	public List<Integer> plateAvgList;
	
	public String updateMonth;

}
