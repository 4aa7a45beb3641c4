/*
 * Decides whether a server result counts as success.
 */
package com.torneza.android.newhouse.util;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;

/**
 * 响应数据工具类
 */
public class ResponseTools {

	/**
	 * A null result never succeeds. A data-carrying result needs errno 0 and non-null data; any
	 * other result needs only errno 0.
	 */
	public static <D extends BaseResultInfo> boolean isSuccess(D baseResultInfo) {
		boolean isSuccess = false;
		if (baseResultInfo != null) {
			if (baseResultInfo instanceof BaseResultDataInfo) {
				BaseResultDataInfo info = ((BaseResultDataInfo) baseResultInfo);
				if (info.errno == 0 && info.data != null) {
					isSuccess = true;
				}
			} else {
				if (baseResultInfo.errno == 0) {
					isSuccess = true;
				}
			}
		}
		return isSuccess;
	}
}
