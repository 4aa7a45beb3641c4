/*
 * loadPriceInfo takes nothing, and publishPrice takes a modify record and a price, both as
 * strings.
 */
package com.torneza.android.host.contract;

public interface PublishPriceContract$INewsPresenter {
        void loadPriceInfo();

        void publishPrice(String modifyRecord, String price);

    }
