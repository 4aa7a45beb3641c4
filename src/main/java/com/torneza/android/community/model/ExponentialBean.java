package com.torneza.android.community.model;

public class ExponentialBean implements java.io.Serializable {
}
