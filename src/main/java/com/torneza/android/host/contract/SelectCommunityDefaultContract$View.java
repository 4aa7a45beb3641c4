package com.torneza.android.host.contract;

import com.torneza.android.host.model.DefaultCommunityBean;

import java.util.List;

/**
 * View half: the show callback is named showLoading2 while the hide is hideLoading.
 */
public interface SelectCommunityDefaultContract$View {
        void showLoading2();

        void showDefaultCommunities(List<DefaultCommunityBean> data);

        void hideLoading();

        void showError();

    }
