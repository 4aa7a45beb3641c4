/*
 * Serializable school entry with a name, a string id and an int level.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseSchoolInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String school_name; // 学校名称
	public String school_id; // 学校ID
	public int school_level; // 学校级别
}
