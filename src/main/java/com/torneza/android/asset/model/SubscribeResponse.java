/*
 * Result of a subscription: it holds only an asset id, which is read through its getter.
 */
package com.torneza.android.asset.model;

import java.io.Serializable;

public class SubscribeResponse implements Serializable {
    private String asset_id;

    public String getAsset_id() {
        return asset_id;
    }
}
