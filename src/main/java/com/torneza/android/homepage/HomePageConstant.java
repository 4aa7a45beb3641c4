/*
 * The event ids are compile-time constants, so the compiler inlines them into callers, and
 * changing one means rebuilding those callers.
 */
package com.torneza.android.homepage;

/** The analytics event ids of the home page's taps. */
public class HomePageConstant {
    public static final String LJ_VALUE_TAB_SERVE_CLICK = "home_tab_serve_click";
    public static final String LJ_VALUE_MORE_CLICK = "home_more_click";
    public static final String LJ_VALUE_NEWS_CLICK = "home_news_click";
    public static final String LJ_VALUE_HUODONG_CLICK = "home_huodong_click";
    public static final String LJ_VALUE_BUY_CON_CLICK = "home_buy_con_click";
    public static final String LJ_VALUE_BUY_GUIDE_CLICK = "home_buy_guide_click";
    public static final String LJ_VALUE_BUY_GUIDE_SUBITEM_CLICK = "home_buy_guide_subitem_click";
    public static final String LJ_VALUE_BRAND_CLICK = "home_brand_click";
    /**
     * Unlike the others, this constant's name does not start with LJ_VALUE_, though its value
     * follows the same home_..._click pattern.
     */
    public static final String TUIJIAN_HOUSE_EVENT = "home_tuijian_house_click";

}
