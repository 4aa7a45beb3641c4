/*
 * Request body that holds delete_follow_list as a single string rather than a list.
 */
package com.torneza.bean;

public class DeleteFollowListRequestInfo {
	public String delete_follow_list;
}
