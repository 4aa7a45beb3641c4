/*
 * Holds a rectangular map area as minimum and maximum longitude and latitude in float precision,
 * with plain getters and setters and value equality over all four edges. SecdNetHelper reads the
 * four values into min/max latitude and longitude query parameters.
 */
package com.torneza.android.map.model;

public class LJMapBound {

	private float mMinLongitude;
	private float mMaxLongitude;
	private float mMinLatitude;
	private float mMaxLatitude;

	public float getMinLongitude() {
		return mMinLongitude;
	}

	public void setMinLongitude(float mMinLongitude) {
		this.mMinLongitude = mMinLongitude;
	}

	public float getMaxLongitude() {
		return mMaxLongitude;
	}

	public void setMaxLongitude(float mMaxLongitude) {
		this.mMaxLongitude = mMaxLongitude;
	}

	public float getMinLatitude() {
		return mMinLatitude;
	}

	public void setMinLatitude(float mMinLatitude) {
		this.mMinLatitude = mMinLatitude;
	}

	public float getMaxLatitude() {
		return mMaxLatitude;
	}

	public void setMaxLatitude(float mMaxLatitude) {
		this.mMaxLatitude = mMaxLatitude;
	}

	@Override public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LJMapBound that = (LJMapBound) o;
		// Float.compare rather than == makes two NaN edges equal and treats 0.0 and -0.0 as
		// different.
		return Float.compare(that.mMinLongitude, mMinLongitude) == 0
				&& Float.compare(that.mMaxLongitude, mMaxLongitude) == 0
				&& Float.compare(that.mMinLatitude, mMinLatitude) == 0
				&& Float.compare(that.mMaxLatitude, mMaxLatitude) == 0;
	}

	@Override public int hashCode() {
		// 0.0 and -0.0 both fail the != +0.0f test and hash as 0, while NaN hashes to its
		// canonical bits, so objects that equals accepts always get the same hash.
		int result = mMinLongitude != +0.0f ? Float.floatToIntBits(mMinLongitude) : 0;
		result = 31 * result + (mMaxLongitude != +0.0f ? Float.floatToIntBits(mMaxLongitude) : 0);
		result = 31 * result + (mMinLatitude != +0.0f ? Float.floatToIntBits(mMinLatitude) : 0);
		result = 31 * result + (mMaxLatitude != +0.0f ? Float.floatToIntBits(mMaxLatitude) : 0);
		return result;
	}

}
