/*
 * One request, loadDoorplates, keyed by a unit id string and returning nothing.
 */
package com.torneza.android.host.contract;

public interface DoorplateContract$INewsPresenter {
        void loadDoorplates(String unitId);

    }
