/*
 * Extends BaseResultInfo with a public data list of SeeRecordItem entries.
 */
package com.cydetec.sh.android.bean;

import java.util.List;

public class SeeRecordList extends BaseResultInfo {
	public List<SeeRecordItem> data;
}
