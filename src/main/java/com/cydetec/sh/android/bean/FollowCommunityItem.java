/*
 * Holds one followed community's display data: name and number, sale count, completion year,
 * average deal price, school and metro notes, district and plate names with their spellings, and a
 * selection flag.
 */
package com.cydetec.sh.android.bean;

public class FollowCommunityItem {
	/**
	 * Tracks selection state on the item itself, separate from the community's own data.
	 */
	public	boolean isChecked;
	public	String hotImage;
	public	int favorPId;
	public	String propertyName;
	public	String propertyNo;
	public	String houseType;
	public	int saleTotal;
	public	int completeYear;
	public	double dealAvgPrice;
	public	String schoolRemark;
	public	String metroRemark;
	public	String houseServerUrl;
	public	String districtName;
	public	String plateName;
	public	String districtSpelling;
	public	String allSpell;
	public	String plateSpelling;
	
}
