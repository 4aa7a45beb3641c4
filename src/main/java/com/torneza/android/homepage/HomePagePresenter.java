package com.torneza.android.homepage;

import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.android.homepage.model.HomePagePriceBean;
import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.android.homepage.model.SaleHouseList;
import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Presenter of the host home page. The page's configuration, content, price card and the user's
 * houses for sale are loaded from the API for the current city, cached by
 * {@link HomePageCaCheHelper} and handed to the view; the view first shows the cached copies.
 */
public class HomePagePresenter implements HomePageContract.Presenter {
    private final HomePageContract.View view;
    private HomePagePriceBean priceData;

    public HomePagePresenter(HomePageContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /** The cached page configuration of the current city, null before the first load. */
    @Override
    public HomePageUIConfig getUIConfig() {
        return HomePageCaCheHelper.getInstance().getUIConfig();
    }

    @Override
    public HomePageUIConfig getTabConfig() {
        return getUIConfig();
    }

    @Override
    public HomePageUIConfig.HouseTools getHouseTools2() {
        HomePageUIConfig config = getUIConfig();
        return config == null ? null : config.getHouseTools();
    }

    /** Loads the page configuration of the current city. */
    @Override
    public void onPause() {
        final int cityId = CityConfigCacheHelper.getInstance().getCurrentCityId();
        Map<String, String> query = new HashMap<>();
        query.put("city_id", String.valueOf(cityId));
        APIService.createService(HomePageApiService.class).getHomePageUIConfigV2(query)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HomePageUIConfig>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<HomePageUIConfig> result, Response<?> response, Throwable t) {
                        super.onResponse(result, response, t);
                        if (result != null && result.errno == 0 && result.data != null) {
                            HomePageCaCheHelper.getInstance().saveUIConfig(result.data, cityId);
                            view.showUIConfig(result.data);
                        }
                    }
                });
    }

    /** Loads the page content (news, guides, articles) of a city. */
    @Override
    public void loadHomeData(int cityId) {
        APIService.createService(HomePageApiService.class).getContent(cityId)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HomePageContent>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<HomePageContent> result, Response<?> response, Throwable t) {
                        super.onResponse(result, response, t);
                        if (result != null && result.errno == 0 && result.data != null) {
                            HomePageCaCheHelper.getInstance().savePageContent(result.data);
                            view.showContent(result.data);
                        }
                    }
                });
    }

    /** Shows the cached price card at once, then loads the current one. */
    @Override
    public void showPriceData(Object ignored) {
        HomePagePriceBean cached = HomePageCaCheHelper.getInstance().getPriceData();
        // The cache answers a bean without second-house data when it holds none for the city.
        if (cached.getSecondHouseData() != null) {
            priceData = cached;
            view.showPriceData(cached);
        }
        APIService.createService(HomePageApiService.class).getPrice(CityConfigCacheHelper.getInstance().getCurrentCityId(), 1)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HomePagePriceBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<HomePagePriceBean> result, Response<?> response, Throwable t) {
                        super.onResponse(result, response, t);
                        if (result != null && result.errno == 0 && result.data != null) {
                            priceData = result.data;
                            HomePageCaCheHelper.getInstance().savePriceData(result.data);
                            view.showPriceData(result.data);
                        }
                    }
                });
    }

    @Override
    public HomePagePriceBean getData() {
        return priceData;
    }

    @Override
    public void showSecondHandPrice(HomePagePriceBean data) {
        view.showSecondHandPrice(data);
    }

    @Override
    public void showNewHousePrice() {
        view.showNewHousePrice(priceData);
    }

    /** Reloads the user's houses for sale and owned homes. */
    @Override
    public void onResume() {
        APIService.createService(HomePageApiService.class).getSaleHouses()
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SaleHouseList>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<SaleHouseList> result, Response<?> response, Throwable t) {
                        super.onResponse(result, response, t);
                        if (result != null && result.errno == 0 && result.data != null) {
                            HomePageCaCheHelper.getInstance().saveSaleHouseList(result.data);
                            List<SaleHouseList.SaleHouse> houses = result.data.getList();
                            view.showSaleHouses(houses == null ? new ArrayList<SaleHouseList.SaleHouse>() : houses);
                        }
                    }
                });
    }

    /** Remembers that the ad with this id has been shown, so it is not shown again. */
    @Override
    public void saveSearchHistory(String adId) {
        List<String> shown = HomePageCaCheHelper.getInstance().getHomeAdList();
        List<String> updated = shown == null ? new ArrayList<String>() : new ArrayList<>(shown);
        if (!updated.contains(adId)) {
            updated.add(adId);
            HomePageCaCheHelper.getInstance().saveHomeAdList(updated);
        }
    }

    @Override
    public void openLink(String url, BaseActivity activity) {
        UrlSchemeUtils.openUrl(url, activity);
    }

    /** The home page's cards and buttons open their action urls through here, as openLink does. */
    @Override
    public void handleActionUrl(String url, BaseActivity activity) {
        openLink(url, activity);
    }
}
