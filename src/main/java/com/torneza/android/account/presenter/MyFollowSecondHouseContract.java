/*
 * Declares the two sides of the followed-houses screen: Presenter lists the requests the screen
 * can start, and View lists the callbacks through which a presenter reports results.
 */
package com.torneza.android.account.presenter;

import com.torneza.android.account.bean.ShareFollowBean;
import com.torneza.android.secondhouse.bean.RecommendHouseBean;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseLists;
import com.torneza.bean.MyRecordCountRequestInfo;

import java.util.List;
import java.util.Set;

public interface MyFollowSecondHouseContract {

    interface Presenter {

        void loadFollowHouses(MyRecordCountRequestInfo requestInfo);

        void loadSearchCondition(String house_code);

        /**
         * Takes the keys of the follows to delete; as a set it holds each key once.
         */
        void deleteFollows(Set<String> toDels);

        void shareFollows(List<ShareFollowBean> shareBeans);

        /**
         * Cancels any of these requests still pending.
         */
        void cancelRequests();

    }

    interface View {

        void setTotalCount(int totalCount);

        void showShareUrl(int size, String shareUrl);

        void showRecommend(RecommendHouseBean recommend);

        void showSearchCondition(HouseLists houseLists);

        void showHouseList(List<HouseListBean> houseListBeans);

        void showEmptyCondition();

        void setHasMore(boolean hasMore);

        void showLoading();

        void hideLoading();

        void onDeleteSuccess();
    }
}
