package com.torneza.android.map.model;

public class MapRentHouseListResult implements java.io.Serializable {
}
