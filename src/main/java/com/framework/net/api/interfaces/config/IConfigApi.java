/*
 * Declares the configuration calls for the home page, functions, recommended houses and
 * transaction status. Because it extends IFilterConfigApi, any implementation must also supply
 * every filter configuration call.
 */
package com.framework.net.api.interfaces.config;

import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.homepage.bean.HomePageResponseBean;
import com.framework.component.module.homepage.bean.RecommendedHouseResponseBean;
import com.framework.component.module.homepage.bean.TransactionsStatusBean;
import com.framework.component.module.usercenter.bean.FunctionsResponseBean;

import java.util.List;

public interface IConfigApi extends IFilterConfigApi {
    void getHomePage(String module, IHttpResult<HomePageResponseBean> resultListener);

    void getFunctions(String waterMark, IHttpResult<FunctionsResponseBean> resultListener);

    /**
     * Takes no parameters apart from its listener.
     */
    void getRecommendedHouses(IHttpResult<RecommendedHouseResponseBean> listener);

    /**
     * The result is a bare List of TransactionsStatusBean.
     */
    void getTransactionsStatus(IHttpResult<List<TransactionsStatusBean>> resultListener);
}
