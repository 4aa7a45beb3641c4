/*
 * Callbacks that show and hide progress, and one that displays a single HostShoutInfo.
 */
package com.torneza.android.host.contract;

import com.torneza.bean.HostShoutInfo;

public interface CallAgentContract$INewsView {
        void showProgress();

        void showShoutInfo(HostShoutInfo hostShoutInfo);

        void hideProgress();

    }
