/*
 * Callbacks: showAd is given a SellHouseMainAdBean, and showEmpty takes no input.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.SellHouseMainAdBean;

public interface SellHouseMainAdContract$INewsView {

        void showAd(SellHouseMainAdBean sellHouseMainAdBean);

        void showEmpty();
    }
