/*
 * One request, loadUnits, keyed by a building id string.
 */
package com.torneza.android.host.contract;

public interface UnitContract$INewsPresenter {
        void loadUnits(String buildingId);

    }
