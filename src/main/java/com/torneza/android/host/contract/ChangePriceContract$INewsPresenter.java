/*
 * One request, submitPriceChange, which takes a HostPriceAdjustInfo and returns nothing.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.net.request.HostPriceAdjustInfo;

public interface ChangePriceContract$INewsPresenter {
        void submitPriceChange(HostPriceAdjustInfo hostPriceAdjustInfo);

    }
