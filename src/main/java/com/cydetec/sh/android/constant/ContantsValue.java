package com.cydetec.sh.android.constant;

import com.cydetec.sh.android.bean.HomeMarketInfo;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.framework.component.module.house.school.bean.SchoolDistrictSolrCodeResultData;
import com.framework.component.module.house.school.bean.SchoolDistrictSorlCodeInfo;

/**
 * In-memory caches of the plug-in: the filter codes of the lists, the market figures and the
 * logged-in user.
 */
public class ContantsValue {

    /** Root of the public API; assigned at start, like APICommon.PUBLIC_URL. */
    public static String PUBLIC_URL = "";

    /** Set when the stored filter codes changed, so the cached ones are parsed again. */
    public static boolean FLAG_SORT = false;

    public static SolrCodeInfo SorlCodeInfo;
    public static SolrCodeResultData solrData;
    public static SchoolDistrictSorlCodeInfo SchoolDistrictSorlCodeInfo;
    public static SchoolDistrictSolrCodeResultData schoolDistrictsolrData;

    public static HomeMarketInfo MarketInfo;

    public static LoginResultInfo User;
}
