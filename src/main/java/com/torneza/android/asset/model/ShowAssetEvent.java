package com.torneza.android.asset.model;

public class ShowAssetEvent implements java.io.Serializable {
    public ShowAssetEvent() {
    }
    public ShowAssetEvent(int p0) {
    }
}
