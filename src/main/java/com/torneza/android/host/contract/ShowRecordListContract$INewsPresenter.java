/*
 * One request, loadRecordList, keyed by a house code string.
 */
package com.torneza.android.host.contract;

public interface ShowRecordListContract$INewsPresenter {
        void loadRecordList(String houseCode);
    }
