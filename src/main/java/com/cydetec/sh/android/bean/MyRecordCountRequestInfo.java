/*
 * Request fields: an access token, a house type, and the two int limits limit_count and
 * limit_offset.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class MyRecordCountRequestInfo implements Serializable{

	public String access_token;
	public String house_type;
	private static final long serialVersionUID = 1L;	
	public int limit_count;
	public int limit_offset;
}
