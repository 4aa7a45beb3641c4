/*
 * Serializable data made of string duration labels, four boxed Double value arrays and six scalar
 * double ratio fields.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class DateHouseRankBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String[] duration;
	/**
	 * The arrays are boxed Double, so single entries may be null and must be checked before
	 * unboxing.
	 */
	public Double[] houseAmount;
	public Double[] customerAmount;
	public Double[] customerHouseRatio;
	public Double[] showAmount;
	public double momRatio;
	public double yoyRatio;
	public double momHouse;
	public double yoyHouse;
	public double momCustomer;
	public double yoyCustomer;
}
