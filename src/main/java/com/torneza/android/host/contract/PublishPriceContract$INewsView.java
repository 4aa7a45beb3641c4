/*
 * One callback, showPriceInfo, which receives a HostPriceInfoBean to display.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.HostPriceInfoBean;

public interface PublishPriceContract$INewsView {
        void showPriceInfo(HostPriceInfoBean priceInfo);

    }
