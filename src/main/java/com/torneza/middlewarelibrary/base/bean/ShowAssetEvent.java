package com.torneza.middlewarelibrary.base.bean;

/**
 * Asks the home page to scroll to the sale-house card at the position.
 */
public class ShowAssetEvent {
    public final int position;

    public ShowAssetEvent(int position) {
        this.position = position;
    }
}
