/*
 * An object with no state; the int constructor discards its argument, so both constructors give
 * objects with the same content.
 */
package com.torneza.android.asset.model;

import java.io.Serializable;

public class ShowAssetEvent implements Serializable {
    public ShowAssetEvent() {
    }
    public ShowAssetEvent(int value) {
    }
}
