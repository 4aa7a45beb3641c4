package com.torneza.android.map.model;

public class LJMapStatus implements java.io.Serializable {
}
