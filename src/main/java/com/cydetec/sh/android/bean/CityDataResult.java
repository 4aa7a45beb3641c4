/*
 * Result type whose data payload is a CityAreaList; it adds no members of its own.
 */
package com.cydetec.sh.android.bean;

public class CityDataResult extends BaseResultDataInfo<CityAreaList> {
	
}
