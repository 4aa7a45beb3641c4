package com.torneza.android.secondhouse.bean;

public class RecommendHouseBean implements java.io.Serializable {
    public java.util.Collection list;

}
