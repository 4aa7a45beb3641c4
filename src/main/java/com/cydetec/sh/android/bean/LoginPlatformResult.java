/*
 * Binds BaseResultDataInfo to LoginPlatformResultInfo and declares no members of its own.
 */
package com.cydetec.sh.android.bean;

public class LoginPlatformResult extends BaseResultDataInfo<LoginPlatformResultInfo> {

	
}
