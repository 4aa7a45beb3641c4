/*
 * Callback interface with a single no-argument method that is called for a subscribe-asset click.
 */
package com.torneza.android.houseevaluation.presenter;

public interface SubcribeAssetClickListener {

    void onSubscribeAssetClick();
}
