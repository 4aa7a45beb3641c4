package com.torneza.android.homepage;

public interface HomePageContract {

    public interface View {
        default void setSchema(java.lang.String p0) {
        }
        default com.torneza.middlewarelibrary.base.BaseActivity getActivity() {
            return null;
        }
        default com.torneza.android.homepage.HomePageContract.View.ClassBean getClass() {
            return null;
        }
        default boolean isAdded() {
            return false;
        }
        default java.util.List<java.lang.String> getResources() {
            return null;
        }
        default android.content.Context getContext() {
            return null;
        }
        default boolean isHidden() {
            return false;
        }
        android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2);
        void onResume();
        void onHiddenChanged(boolean p0);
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
        void onDestroyView();

        public static class ClassBean implements java.io.Serializable {
            private java.lang.String simpleName;

            public java.lang.String getSimpleName() {
                return simpleName;
            }
        }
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
