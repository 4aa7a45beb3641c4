package com.torneza.android.map.model;

public class ShowHouseListFilterEvent implements java.io.Serializable {
}
