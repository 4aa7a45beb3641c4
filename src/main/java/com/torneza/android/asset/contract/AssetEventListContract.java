/*
 * Empty class that groups the asset event list contract; it declares no members.
 */
package com.torneza.android.asset.contract;

public class AssetEventListContract {
}
