/*
 * Binds BaseResultDataInfo to MyRecordCountBean with no members of its own.
 */
package com.cydetec.sh.android.bean;

public class MyRecordCountResult extends BaseResultDataInfo<MyRecordCountBean> {

	
}
