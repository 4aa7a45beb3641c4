/*
 * Adds a generic data payload to the inherited errno, status and message fields.
 */
package com.cydetec.sh.android.bean;

public class BaseResultDataInfo<T> extends BaseResultInfo {
	public T data;
}
