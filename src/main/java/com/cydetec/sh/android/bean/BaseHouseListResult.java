/*
 * Serializable paged-list result holding the total and returned counts, a more-data flag and the
 * items.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseHouseListResult<T> implements Serializable {
	public int total_count;
	public int return_count;
	public int has_more_data;
	public ArrayList<T> list;
}
