/*
 * Pairs a view that shows a list of communities with the presenter it is handed; the presenter
 * declares no methods.
 */
package com.torneza.android.schoolhouse.contract;

import com.torneza.bean.ApiBean.CommunityBean;
import java.util.List;

public interface CommunityListContract {

    public interface View {
        void showCommunities(List<CommunityBean> list);
        void setPresenter(CommunityListContract.Presenter presenter);
    }

    public interface Presenter {
    }
}
