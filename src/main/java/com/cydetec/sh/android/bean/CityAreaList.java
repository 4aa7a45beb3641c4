/*
 * Serializable wrapper holding a list of CityAreaInfo entries in its info field.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

public class CityAreaList implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<CityAreaInfo> info;
}
