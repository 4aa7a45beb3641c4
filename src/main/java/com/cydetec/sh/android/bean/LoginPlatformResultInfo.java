/*
 * Holds an access token, client id, mobile number and photo url as strings.
 */
package com.cydetec.sh.android.bean;

public class LoginPlatformResultInfo{
	public String access_token;
	public String client_id;
	public String mobile;
	public String photo_url;
}
