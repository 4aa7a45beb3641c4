/*
 * Extends BaseResultInfo with a data map from string keys to integers.
 */
package com.cydetec.sh.android.bean;

import java.util.Map;

/**
 *只检查ucid是否存在
 */
public class UserStatusResult extends BaseResultInfo{
	public Map<String, Integer> data;

}
