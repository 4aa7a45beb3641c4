/*
 * One request, loadRecordDetail, keyed by a house code string.
 */
package com.torneza.android.host.contract;

public interface ShowRecordDetailContract$INewsPresenter {
        void loadRecordDetail(String houseCode);
    }
