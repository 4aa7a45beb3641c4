/*
 * Gathers the plug-in's fourteen per-area request interfaces into one type and adds three account
 * calls, so an implementation must answer every method of all fourteen parents as well.
 */
package com.framework.net.api;

import android.support.annotation.Nullable;

import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.api.interfaces.IChatDataApi;
import com.framework.net.api.interfaces.ICommonApi;
import com.framework.net.api.interfaces.ICommunityDataApi;
import com.framework.net.api.interfaces.IDemandHouseDataApi;
import com.framework.net.api.interfaces.IMapDataApi;
import com.framework.net.api.interfaces.IProprietorDataApi;
import com.framework.net.api.interfaces.ISchoolDataApi;
import com.framework.net.api.interfaces.ISearchDataApi;
import com.framework.net.api.interfaces.ISecondHandDataApi;
import com.framework.net.api.interfaces.ITenementDataApi;
import com.framework.net.api.interfaces.ITradeDataApi;
import com.framework.net.api.interfaces.IWatchedHouseApi;
import com.framework.net.api.interfaces.config.IConfigApi;
import com.framework.net.api.interfaces.config.IFilterConfigApi;
import com.framework.net.bean.MyBaseResponseBean;

/**
 * Everything the plug-in asks its API server, as LJApi answers it.
 */
public interface ILJApi extends IChatDataApi, ICommonApi, ICommunityDataApi, IDemandHouseDataApi, IMapDataApi,
        IProprietorDataApi, ISchoolDataApi, ISearchDataApi, ISecondHandDataApi, ITenementDataApi, ITradeDataApi,
        IWatchedHouseApi, IConfigApi, IFilterConfigApi {

    /**
     * The listener is nullable, so a caller that needs no answer may pass null; the result is only
     * the base response envelope.
     */
    void loginCallback(@Nullable IHttpResult<MyBaseResponseBean> listener);

    /**
     * Same contract as loginCallback, for signing out.
     */
    void logoutCallback(@Nullable IHttpResult<MyBaseResponseBean> listener);

    /**
     * Takes no listener, so the caller gets no result back.
     */
    void recordIdfa();
}
