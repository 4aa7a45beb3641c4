package com.torneza.android.homepage;

import android.text.TextUtils;

import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.android.homepage.model.BrowseStrategyBean;
import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.android.homepage.util.UserHistoryCacheHelper;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The home page's strategy card: the strategies the user looked at (kept on the device) and the
 * city's hot ones, as the server describes them for the city.
 */
public class BrowseStrategyPresenter implements BrowseStrategyContract.Presenter {
    private final BrowseStrategyContract.View view;

    public BrowseStrategyPresenter(BrowseStrategyContract.View view) {
        this.view = view;
    }

    /** Opens the strategy's page and keeps it first in the user's history. */
    public void openStrategy(BaseActivity baseActivity, BrowseStrategyBean.StrategyBean strategyBean) {
        UserHistoryCacheHelper.saveStrategyHistory(strategyBean);
        UrlSchemeUtils.openUrl(strategyBean.getMUrl(), baseActivity);
    }

    /** Asks the server for the looked-at strategies (their ids, returned) and the hot ones; the hot ones are kept. */
    public List<String> loadStrategies() {
        List<String> ids = new ArrayList<>();
        for (BrowseStrategyBean.StrategyBean bean : HomePageCaCheHelper.getInstance().getBrowseStrategy()) {
            ids.add(String.valueOf(bean.getId()));
        }
        APIService.createService(HomePageApiService.class)
                .getAllStrategy(CityConfigCacheHelper.getInstance().getCurrentCityId(), TextUtils.join(",", ids))
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<BrowseStrategyBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<BrowseStrategyBean> result, Response<?> response, Throwable t) {
                        super.onResponse(result, response, t);
                        if (result != null && result.errno == 0 && result.data != null && result.data.getList() != null) {
                            List<BrowseStrategyBean.StrategyBean> hot = new ArrayList<>();
                            for (BrowseStrategyBean.StrategyBean bean : result.data.getList()) {
                                if (bean.getType() != 0) {
                                    hot.add(bean);
                                }
                            }
                            HomePageCaCheHelper.getInstance().saveHotStrategy(hot);
                            view.showStrategies(result.data.getTitle(), result.data.getList());
                        }
                    }
                });
        return ids;
    }

    /** Shows the kept strategies: the looked-at ones, then the hot ones. */
    public void start() {
        List<BrowseStrategyBean.StrategyBean> kept = HomePageCaCheHelper.getInstance().getBrowseStrategy();
        kept.addAll(HomePageCaCheHelper.getInstance().getHotStrategy());
        view.showStrategies(null, kept);
    }
}
