package com.torneza.android.map.model;

import com.torneza.middlewarelibrary.bean.Coordinate;

import java.io.Serializable;

/**
 * A point of interest of the base map that the user tapped: its id, name and position.
 */
public class LJMapPoi implements Serializable {
    private String uid;
    private String name;
    private Coordinate coordinate;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }
}
