/*
 * Extends raw BaseResultDataInfo with no data type, adding an int cost.
 */
package com.torneza.bean.ApiResponse;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class SelectedDeleteResponse extends
		BaseResultDataInfo {
	public int cost;
}
