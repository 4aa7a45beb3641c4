/*
 * Callback for map taps: one method for a plain coordinate tap, one for a tap on an LJMapPoi that
 * returns a boolean.
 */
package com.torneza.android.map.listener;

import com.torneza.android.map.model.LJMapPoi;
import com.torneza.middlewarelibrary.bean.Coordinate;

public interface OnLJMapClickListener {

	void onMapClick(Coordinate coordinate);

	boolean onPoiClick(LJMapPoi item);
}
