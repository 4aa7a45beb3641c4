package com.torneza.android.homepage;

public class HomePageConstant {
    public static final String LJ_VALUE_TAB_SERVE_CLICK = null;
    public static final String LJ_VALUE_MORE_CLICK = null;
    public static final String LJ_VALUE_NEWS_CLICK = null;
    public static final String LJ_VALUE_HUODONG_CLICK = null;
    public static final String LJ_VALUE_BUY_CON_CLICK = null;
    public static final String LJ_VALUE_BUY_GUIDE_CLICK = null;
    public static final String LJ_VALUE_BUY_GUIDE_SUBITEM_CLICK = null;
    public static final String LJ_VALUE_BRAND_CLICK = null;
    public static final String TUIJIAN_HOUSE_EVENT = null;

}
