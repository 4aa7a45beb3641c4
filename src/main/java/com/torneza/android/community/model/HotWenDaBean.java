package com.torneza.android.community.model;

public class HotWenDaBean implements java.io.Serializable {
}
