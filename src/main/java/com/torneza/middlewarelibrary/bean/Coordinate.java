/*
 * An immutable, serializable latitude and longitude pair.
 */
package com.torneza.middlewarelibrary.bean;

import java.io.Serializable;

/**
 * A point on the map.
 */
public class Coordinate implements Serializable {
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;

    /**
     * Latitude comes first, then longitude; swapping the arguments moves the point.
     */
    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
