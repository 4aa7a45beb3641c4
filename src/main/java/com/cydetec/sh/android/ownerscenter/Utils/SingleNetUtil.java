/*
 * Lazily creates one shared HttpUtils; later calls ignore their timeout and return the first
 * instance.
 */
package com.cydetec.sh.android.ownerscenter.Utils;

import com.lidroid.xutils.HttpUtils;

public class SingleNetUtil {

	private static HttpUtils mHttpUtils;
	
	public static HttpUtils getHttpUtilsInstance(int timeout) {
		if (mHttpUtils == null)
			mHttpUtils = new HttpUtils(timeout);
		return mHttpUtils;
	}
	
}
