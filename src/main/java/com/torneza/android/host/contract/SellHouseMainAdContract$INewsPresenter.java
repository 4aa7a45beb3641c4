/*
 * One request, loadAd, given a city id string and returning nothing.
 */
package com.torneza.android.host.contract;

public interface SellHouseMainAdContract$INewsPresenter {
        void loadAd(String cityID);
    }
