package com.torneza.android.homepage;

public interface HomePageContract {

    public interface View {
        java.util.List<java.lang.String> UIUtils = null;
        com.torneza.android.homepage.HomePageContract.View.APIServiceBean APIService = null;

        android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2);
        void setSchema(java.lang.String p0);
        com.torneza.middlewarelibrary.base.BaseActivity getActivity();
        void onResume();
        void recordBootEnd(java.lang.String p0);
        void onHiddenChanged(boolean p0);
        void setTranslucentStatusBar(com.torneza.middlewarelibrary.base.BaseActivity p0);
        void addInitListener(com.torneza.android.InitHelper.IInitListener p0);
        void removeInitListener(com.torneza.android.InitHelper.IInitListener p0);
        com.torneza.android.homepage.HomePageContract.View.ClassBean getClass();
        default void dip2px(int p0) {
        }
        void showCity(java.lang.String p0);
        void showPriceData(com.torneza.android.homepage.model.HomePagePriceBean p0);
        void showNewHousePrice(com.torneza.android.homepage.model.HomePagePriceBean p0);
        void showSecondHandPrice(com.torneza.android.homepage.model.HomePagePriceBean p0);
        void setPriceVisible(boolean p0);
        void showPriceArticle(com.torneza.android.homepage.model.HomePageContent.ContentBean.ContentItem p0);
        void showLoading();
        default boolean isAdded() {
            return false;
        }
        default java.util.List<java.lang.String> getResources() {
            return null;
        }
        default void onEventWithExtras(java.lang.String p0, java.util.Map<java.lang.String,java.lang.String> p1) {
        }
        default java.lang.String getInt3(java.lang.String p0, java.lang.String p1) {
            return null;
        }
        default android.content.Context getContext() {
            return null;
        }
        void showUIConfig(com.torneza.android.homepage.model.HomePageUIConfig p0);
        void showContent(com.torneza.android.homepage.model.HomePageContent p0);
        default void get(int p0) {
        }
        void showSaleHouses(java.util.List<com.torneza.android.homepage.model.SaleHouseList.SaleHouse> p0);
        void showAdvert(com.torneza.bean.AdvertBean p0);
        void setPresenter(com.torneza.android.homepage.HomePageContract.Presenter p0);
        default void onEvent(java.lang.String p0) {
        }
        default void onEventWithExtras(java.lang.String p0, java.util.HashMap<java.lang.String,java.lang.String> p1) {
        }
        void onDestroyView();
        default boolean isHidden() {
            return false;
        }
        default java.util.List<java.lang.String> createTabViews(com.torneza.middlewarelibrary.base.BaseActivity p0, java.lang.String[] p1) {
            return null;
        }

        public static class APIServiceBean implements java.io.Serializable {
            public com.torneza.android.homepage.HomePageContract.View.APIServiceBean.CreateServiceBean createService(java.lang.Class<com.torneza.net.Service.NetApiService> p0) {
                return null;
            }

            public static class CreateServiceBean implements java.io.Serializable {
                private java.lang.String isLinkUser;

                public java.lang.String getIsLinkUser() {
                    return isLinkUser;
                }
            }
        }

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
