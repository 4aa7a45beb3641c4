/*
 * View side of the recommended communities screen: it gets either the community list or, when
 * nothing usable came back, only a call to hide its progress.
 */
package com.torneza.android.secondhouse.contract;

import com.torneza.bean.CommunityListBean;
import java.util.List;

public interface RecommendCommunityListContract {

    public interface INewsView {
        void showCommunityList(List<CommunityListBean> list);
        void hideProgress();
    }
}
