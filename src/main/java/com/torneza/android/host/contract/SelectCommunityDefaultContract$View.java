package com.torneza.android.host.contract;

import com.torneza.android.host.model.DefaultCommunityBean;

import java.util.List;

/**
 * View half: showLoading and hideLoading bracket a load.
 */
public interface SelectCommunityDefaultContract$View {
        void showLoading();

        void showDefaultCommunities(List<DefaultCommunityBean> data);

        void hideLoading();

        void showError();

    }
