/*
 * Groups a Presenter interface, which declares no methods of its own.
 */
package com.torneza.android.map.listener;

public interface MapSecondHouseListContract {

    public interface Presenter {
    }
}
