package com.torneza.android.schoolhouse.contract;

public interface SchoolDetailContract {

    public interface MidView {
        void onDetailLoaded(com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean p0);
        void setPresenter(com.torneza.android.schoolhouse.contract.SchoolDetailContract.Presenter p0);
        void onAddressLoaded(com.torneza.android.schoolhouse.view.card.SchoolAddressView.SchoolAddressBean p0);
        void onTopCardLoaded(com.torneza.android.schoolhouse.view.card.TopCardView.TopCardBean p0);
        void onDetailCardLoaded(com.torneza.android.schoolhouse.view.card.SchoolDetailView.DetailCardBean p0);
        void onCommunityLoaded(com.torneza.android.schoolhouse.view.card.SchoolCommunityView.SchoolCommunityBean p0);
    }

    public interface Presenter {
    }

    public interface View {
        void showSchoolDetail(com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean p0);
        void setPresenter(com.torneza.android.schoolhouse.contract.SchoolDetailContract.Presenter p0);
        void showTopCard(com.torneza.android.schoolhouse.view.card.TopCardView.TopCardBean p0);
        void showAddress(com.torneza.android.schoolhouse.view.card.SchoolAddressView.SchoolAddressBean p0);
        void showDetailCard(com.torneza.android.schoolhouse.view.card.SchoolDetailView.DetailCardBean p0);
        void showCommunity(com.torneza.android.schoolhouse.view.card.SchoolCommunityView.SchoolCommunityBean p0);
    }
}
