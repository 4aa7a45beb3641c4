/*
 * Groups a Presenter interface that declares no methods of its own.
 */
package com.torneza.android.map.listener;

public interface MapRentHouseListContract {

    public interface Presenter {
    }
}
