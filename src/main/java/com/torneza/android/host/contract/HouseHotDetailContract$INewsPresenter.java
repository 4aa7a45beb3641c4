/*
 * loadHotDetail takes three strings: a hot id, a city id and a calculate mode.
 */
package com.torneza.android.host.contract;

public interface HouseHotDetailContract$INewsPresenter {
        void loadHotDetail(String hotId, String cityId, String calculateMode);

    }
