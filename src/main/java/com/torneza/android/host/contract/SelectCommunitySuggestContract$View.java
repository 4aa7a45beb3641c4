/*
 * Callbacks: showLoading, and showSuggestions given a HostCommunityBean list; no hide, error or
 * empty callback is declared.
 */
package com.torneza.android.host.contract;

import com.torneza.android.host.model.HostCommunityBean;

import java.util.List;

public interface SelectCommunitySuggestContract$View {
        void showLoading();

        void showSuggestions(
                List<HostCommunityBean> hostCommunityBeans);
    }
