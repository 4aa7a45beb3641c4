/*
 * Plain public-field holder of parameters for a public message request.
 */
package com.torneza.bean.ApiRequest;

public class PublicMsgRequest {
	public String city_id;
	public String max_ts;
	public int limit_count;
	public String os_type;
	public String version;
}
