/*
 * A field-free signal; its type alone carries the message.
 */
package com.torneza.android.asset.model;

/**
 * 关注列表数据变更 刷新
 */

public class AssetListChangedEvent {

    public AssetListChangedEvent(){

    }

}
