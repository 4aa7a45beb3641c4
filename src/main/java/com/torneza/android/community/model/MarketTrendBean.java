package com.torneza.android.community.model;

public class MarketTrendBean implements java.io.Serializable {
}
