/*
 * Request body carrying a single ucid, set by the constructor.
 */
package com.cydetec.sh.android.bean;

public class UserStatusRequest {
	public UserStatusRequest(String ucid){
		super();
		this.ucid = ucid;
	}
	public String ucid;
}
