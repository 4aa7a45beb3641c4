package com.torneza.android.homepage;

public interface HomePageContract {

    public interface View {
        void showCity(java.lang.String p0);
        void showPriceData(com.torneza.android.homepage.model.HomePagePriceBean p0);
        void showNewHousePrice(com.torneza.android.homepage.model.HomePagePriceBean p0);
        void showSecondHandPrice(com.torneza.android.homepage.model.HomePagePriceBean p0);
        void setPriceVisible(boolean p0);
        void showPriceArticle(com.torneza.android.homepage.model.HomePageContent.ContentBean.ContentItem p0);
        void showLoading();
        void showUIConfig(com.torneza.android.homepage.model.HomePageUIConfig p0);
        void showContent(com.torneza.android.homepage.model.HomePageContent p0);
        void showSaleHouses(java.util.List<com.torneza.android.homepage.model.SaleHouseList.SaleHouse> p0);
        void showAdvert(com.torneza.bean.AdvertBean p0);
        void setPresenter(com.torneza.android.homepage.HomePageContract.Presenter p0);
    }

    public interface Presenter {
        com.torneza.android.homepage.model.HomePageUIConfig getUIConfig();
        void onPause();
        java.lang.String loadHomeData(int p0);
        void showPriceData(java.lang.Object p0);
        com.torneza.android.homepage.model.HomePageUIConfig.HouseTools getHouseTools2();
        com.torneza.android.homepage.model.HomePagePriceBean getData();
        void onResume();
        void saveSearchHistory(java.lang.String p0);
        com.torneza.android.homepage.model.HomePageUIConfig getTabConfig();
        void showSecondHandPrice(com.torneza.android.homepage.model.HomePagePriceBean p0);
        void openLink(java.lang.String p0, com.torneza.middlewarelibrary.base.BaseActivity p1);
        void showNewHousePrice();
    }
}
