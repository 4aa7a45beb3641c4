package com.torneza.android.asset.model;

public class AssetListBean implements java.io.Serializable {
}
