/*
 * Single-field holder for a record_id string.
 */
package com.torneza.bean;

public class CreateHouseOrderInfo {
	public String record_id;
}
