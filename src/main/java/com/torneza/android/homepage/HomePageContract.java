/*
 * Pairs the home page's view with its presenter. The presenter fetches configuration, content,
 * prices and the user's houses for the current city, and passes each result to the view through
 * the matching show method. HomePagePresenter's constructor hands itself to the view through
 * setPresenter.
 */
package com.torneza.android.homepage;

import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.android.homepage.model.HomePagePriceBean;
import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.android.homepage.model.SaleHouseList;
import com.torneza.bean.AdvertBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import java.util.List;

public interface HomePageContract {

    /**
     * Each show method gets a non-null bean, taken either from the cache or from a network answer
     * whose errno is 0.
     */
    public interface View {
        void showCity(String value);
        void showPriceData(HomePagePriceBean homePagePriceBean);
        void showNewHousePrice(HomePagePriceBean homePagePriceBean);
        void showSecondHandPrice(HomePagePriceBean homePagePriceBean);
        void setPriceVisible(boolean priceVisible);
        void showPriceArticle(HomePageContent.ContentBean.ContentItem contentItem);
        void showLoading();
        void showUIConfig(HomePageUIConfig homePageUIConfig);
        void showContent(HomePageContent homePageContent);
        void showSaleHouses(List<SaleHouseList.SaleHouse> list);
        void showAdvert(AdvertBean advertBean);
        /**
         * HomePagePresenter calls this from its constructor, so the view holds its presenter
         * before any load starts.
         */
        void setPresenter(HomePageContract.Presenter presenter);
    }

    /**
     * Getters such as getUIConfig, getHouseTools2 and getData answer from the cache or from the
     * last loaded price, and can return null before the first load.
     */
    public interface Presenter {
        HomePageUIConfig getUIConfig();
        void onPause();
        void loadHomeData(int value);
        /**
         * HomePagePresenter ignores the argument and reads the city id from the city config.
         */
        void showPriceData(Object value);
        HomePageUIConfig.HouseTools getHouseTools2();
        HomePagePriceBean getData();
        void onResume();
        void saveSearchHistory(String value);
        HomePageUIConfig getTabConfig();
        void showSecondHandPrice(HomePagePriceBean homePagePriceBean);
        void openLink(String value, BaseActivity baseActivity);
        void handleActionUrl(String url, BaseActivity activity);
        void showNewHousePrice();
    }
}
