package com.torneza.android.asset.model;

import java.io.Serializable;

/**
 * One of the owner's assets (a house) as the asset list shows it.
 */
public class AssetListBean implements Serializable {
    private String asset_id;
    private String community_name;
    /** Rooms, area and orientation in one line. */
    private String house_desc;
    /** The current valuation, formatted. */
    private String price_desc;

    public String getAsset_id() {
        return asset_id;
    }
    public String getCommunity_name() {
        return community_name;
    }
    public String getHouse_desc() {
        return house_desc;
    }
    public String getPrice_desc() {
        return price_desc;
    }
}
