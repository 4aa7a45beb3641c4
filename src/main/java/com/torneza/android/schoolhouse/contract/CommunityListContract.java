package com.torneza.android.schoolhouse.contract;

import com.torneza.bean.ApiBean;
import java.util.List;

public interface CommunityListContract {

    public interface View {
        void showCommunities(List<ApiBean.CommunityBean> list);
        void setPresenter(CommunityListContract.Presenter presenter);
    }

    public interface Presenter {
    }
}
