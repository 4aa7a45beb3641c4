/*
 * Callback through which a location source reports a changed position as a Coordinate.
 */
package com.torneza.android.map.listener;

import com.torneza.middlewarelibrary.bean.Coordinate;

public interface OnLJLocationListener {

	void onLocationChanged(Coordinate coordinate);
}
