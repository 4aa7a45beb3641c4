package com.torneza.android.asset.model;

public class SubscribeResponse implements java.io.Serializable {
    private java.lang.String asset_id;

    public java.lang.String getAsset_id() {
        return asset_id;
    }
}
