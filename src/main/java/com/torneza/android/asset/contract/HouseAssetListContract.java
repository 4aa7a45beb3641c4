/*
 * Empty interface that groups the house asset list contract; it declares no members.
 */
package com.torneza.android.asset.contract;

public interface HouseAssetListContract {
}
