/*
 * One request, loadBuildings, given a village id string, returning nothing.
 */
package com.torneza.android.host.contract;

public interface BuildingContract$INewsPresenter {
        void loadBuildings(String villageid);
    }
