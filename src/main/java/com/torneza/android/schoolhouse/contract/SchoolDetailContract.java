/*
 * Pairs the school detail screens with a presenter that declares no methods. MidView receives a
 * middle school's detail and cards through load callbacks. View receives a primary school's detail
 * and cards through show calls. Both take the presenter through setPresenter, and nothing here
 * fixes the order in which the cards arrive.
 */
package com.torneza.android.schoolhouse.contract;

import com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean;
import com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean;
import com.torneza.android.schoolhouse.view.card.SchoolAddressView;
import com.torneza.android.schoolhouse.view.card.SchoolCommunityView;
import com.torneza.android.schoolhouse.view.card.SchoolDetailView;
import com.torneza.android.schoolhouse.view.card.TopCardView;

public interface SchoolDetailContract {

    /**
     * Callbacks for a middle school's screen. Each card bean type belongs to the card view class
     * that draws it.
     */
    public interface MidView {
        void onDetailLoaded(MiddleSchoolDetailBean middleSchoolDetailBean);
        void setPresenter(SchoolDetailContract.Presenter presenter);
        void onAddressLoaded(SchoolAddressView.SchoolAddressBean schoolAddressBean);
        void onTopCardLoaded(TopCardView.TopCardBean topCardBean);
        void onDetailCardLoaded(SchoolDetailView.DetailCardBean detailCardBean);
        void onCommunityLoaded(SchoolCommunityView.SchoolCommunityBean schoolCommunityBean);
    }

    public interface Presenter {
    }

    /**
     * Takes the same four cards as MidView, but the whole detail arrives as a
     * PrimarySchoolDetailBean.
     */
    public interface View {
        void showSchoolDetail(PrimarySchoolDetailBean primarySchoolDetailBean);
        void setPresenter(SchoolDetailContract.Presenter presenter);
        void showTopCard(TopCardView.TopCardBean topCardBean);
        void showAddress(SchoolAddressView.SchoolAddressBean schoolAddressBean);
        void showDetailCard(SchoolDetailView.DetailCardBean detailCardBean);
        void showCommunity(SchoolCommunityView.SchoolCommunityBean schoolCommunityBean);
    }
}
