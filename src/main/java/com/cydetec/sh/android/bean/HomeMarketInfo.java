/*
 * Holds one month's deal count and average deal price along with its year.
 */
package com.cydetec.sh.android.bean;

public class HomeMarketInfo extends BaseResultDataInfo<HomeMarketInfo>{

	public	String year;

	public	int dealCount;

	public	float dealAvgPrice;

	public	int month;


}
