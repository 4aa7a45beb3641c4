/*
 * Pairs a subway station's id with its name, both kept as strings.
 */
package com.torneza.bean;

import java.io.Serializable;

public class CityStationInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String subway_station_id;
    public String subway_station_name;
}
