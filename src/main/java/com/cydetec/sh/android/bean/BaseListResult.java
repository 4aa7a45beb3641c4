/*
 * Generic serializable page of results: the item list, plus int fields for a more-data marker, the
 * returned count and the total count.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseListResult<T> implements Serializable{
	public int has_more_data;
	public ArrayList<T> list;
	public int return_count;
	public int total_count;
}
