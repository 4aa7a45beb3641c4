/*
 * Callbacks: a show and hide pair for loading, a SeeRecordInfoBean list to display, and an error
 * call without details.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.SeeRecordInfoBean;

import java.util.List;

public interface ShowRecordListContract$INewsView {
        void showLoading();

        void showRecords(List<SeeRecordInfoBean> records);

        void hideLoading();

        void showError();
    }
