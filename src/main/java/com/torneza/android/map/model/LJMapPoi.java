package com.torneza.android.map.model;

public class LJMapPoi implements java.io.Serializable {
}
