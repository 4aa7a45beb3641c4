package com.torneza.android.common.detail.model;

public class MoreInfoBean implements java.io.Serializable {
}
