/*
 * Pairs a community-search view with its presenter: the presenter loads nearby communities or
 * searches by two strings and can cancel a request, and the view takes location fixes, community
 * lists and empty or loading states.
 */
package com.torneza.android.host.contract;

import com.baidu.location.BDLocation;
import com.torneza.android.host.model.HostCommunityBean;
import java.util.List;

public interface CommunityContract {

    public interface INewsView {
        default void showLoading() {
        }
        default void hideLoading() {
        }
        /**
         * Forwards to showEmptyState, which implementers must supply; the loading hooks do nothing
         * by default.
         */
        default void showEmpty(boolean flag) {
            showEmptyState(flag);
        }
        void onReceiveLocation(BDLocation bDLocation);
        void showCommunities(List<HostCommunityBean> list, boolean flag);
        void setPresenter(CommunityContract.INewsPresenter presenter);
        void showEmptyState(boolean flag);
    }

    public interface INewsPresenter {
        void loadNearby();
        void searchCommunity(String value, String value2);
        void fetchNearby(boolean flag);
        void fetchSuggestCommunity(String value, String value2, boolean flag);
        void cancelRequest();
    }
}
