package com.framework.component.map;

import android.graphics.Bitmap;

/**
 * A map point as the older map search screen reads it: the marker row (position, id, name,
 * counts and prices) plus the pin bitmap drawn for it, which is built on the device and never
 * travels in JSON.
 */
public class MapData extends MarkerData {
    public transient Bitmap bitmap;
}
