/*
 * Binds BaseResultDataInfo to LoginResultInfo and declares no members of its own.
 */
package com.cydetec.sh.android.bean;

public class LoginResult extends  BaseResultDataInfo<LoginResultInfo> {

	
}
