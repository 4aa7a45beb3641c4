package com.torneza.android.host.model;

public class SellHouseMainAdBean implements java.io.Serializable {
}
