/*
 * Request body that holds house_code_list as a single string rather than a list.
 */
package com.torneza.bean;

public class DeleteOrderSeeHouseRequestInfo {
	public String house_code_list;
}
