/*
 * Declares the filter configuration calls for city data, SolrCode data and its mapping, school
 * district SolrCodes and community filters. None takes a parameter other than its listener.
 */
package com.framework.net.api.interfaces.config;

import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.filter.bean.CommunityFilterResponse;
import com.framework.component.module.house.school.bean.SchoolDistrictSolrCodeResultData;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.SolrCodeResultData;

public interface IFilterConfigApi {
    void getCityData(IHttpResult<CityDataResult> resultListener);

    void getSolrCodes(IHttpResult<SolrCodeResultData> resultListener);

    /**
     * getSolrCodes and getSolrCodeMapping both report SolrCodeResultData, so one listener type
     * serves both.
     */
    void getSolrCodeMapping(IHttpResult<SolrCodeResultData> resultListener);

    void getSchoolDistrictSolrCodes(IHttpResult<SchoolDistrictSolrCodeResultData> resultListener);

    void getCommunityFilters(IHttpResult<CommunityFilterResponse> resultListener);
}
