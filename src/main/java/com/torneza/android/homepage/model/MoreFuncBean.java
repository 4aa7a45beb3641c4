package com.torneza.android.homepage.model;

public class MoreFuncBean implements java.io.Serializable {
}
