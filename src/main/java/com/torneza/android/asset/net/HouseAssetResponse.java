/*
 * One page from the asset list endpoint, with its items, a total count and a more-data flag.
 */
package com.torneza.android.asset.net;

import com.torneza.android.asset.model.AssetListBean;

import java.util.List;

/**
 * 关注列表
 */

public class HouseAssetResponse {

    public int total_count;
    public int has_more_data;
    public List<AssetListBean> list;
}
