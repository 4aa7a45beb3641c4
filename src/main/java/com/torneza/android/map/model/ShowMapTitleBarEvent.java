package com.torneza.android.map.model;

public class ShowMapTitleBarEvent implements java.io.Serializable {
}
