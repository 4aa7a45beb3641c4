/*
 * Carries the home page payload on top of BaseResponseBean: banner and ad picture info, headlines,
 * cities, market figures, recommended houses, new-home recommendations, tools, grouped functions
 * and hot searches, plus a few URLs and switches. Every field has a plain getter and setter that
 * stores or returns the reference as is, with no copying or null checks. Reference fields are null
 * until set, and pushSwitch alone starts at a non-default value.
 */
package com.framework.component.module.homepage.bean;

import com.dev.framework.net.bean.BaseResponseBean;
import com.cydetec.sh.android.bean.HomePageInfo;
import com.cydetec.sh.android.tenement.bean.ListBean;

import java.util.List;

/**
 * 首页Bean
 */
public class HomePageResponseBean extends BaseResponseBean {

    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly and bypass the accessors. The fields declared further down, among the accessors,
     * are private.
     */
    String androidHomePageTopPhotoUrl;
    String yezhuPhotoUrl;
    String channels;
    String headlineUrl;
    /**
     * Starts at 1 rather than 0, so a response that never sets it still reads as 1.
     */
    int pushSwitch = 1;
    List<HeadlineBean> headlines;
    /**
     * homePagePics is a list of HomePageInfo, while homePageAd holds a single HomePageInfo of the
     * same type.
     */
    List<HomePageInfo> homePagePics;
    List<CityBean> citys;
    HomeMarketInfo hangqing;
    List<ListBean> recommendHouse;
    HomePageInfo homePageAd;
    /**
     * A String, unlike the int pushSwitch, so callers compare its text rather than a number.
     */
    String interceptPhoneSwitch;

    public List<XinfangRecomBean> getXinfangRecom() {
        return xinfangRecom;
    }

    public void setXinfangRecom(List<XinfangRecomBean> xinfangRecom) {
        this.xinfangRecom = xinfangRecom;
    }

    private List<XinfangRecomBean> xinfangRecom;
    private List<FunctionBean> tools;

    public List<FunctionBean> getTools() {
        return tools;
    }

    public void setTools(List<FunctionBean> tools) {
        this.tools = tools;
    }

    public List<HotSearchBean> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<HotSearchBean> hotSearch) {
        this.hotSearch = hotSearch;
    }

    private List<HotSearchBean> hotSearch;

    public HomePageInfo getHomePageAd() {
        return homePageAd;
    }

    public void setHomePageAd(HomePageInfo homePageAd) {
        this.homePageAd = homePageAd;
    }

    public List<FunctionsBean> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FunctionsBean> functions) {
        this.functions = functions;
    }

    /**
     * Grouped entries, each FunctionsBean holding its own FunctionBean list, unlike the flat tools
     * list.
     */
    private List<FunctionsBean> functions;

    public String getChannels() {
        return channels;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public List<HeadlineBean> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<HeadlineBean> headlines) {
        this.headlines = headlines;
    }

    public List<HomePageInfo> getHomePagePics() {
        return homePagePics;
    }

    public void setHomePagePics(List<HomePageInfo> homePagePics) {
        this.homePagePics = homePagePics;
    }

    public List<CityBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CityBean> citys) {
        this.citys = citys;
    }

    public HomeMarketInfo getHangqing() {
        return hangqing;
    }

    public void setHangqing(HomeMarketInfo hangqing) {
        this.hangqing = hangqing;
    }

    public List<ListBean> getRecommendHouse() {
        return recommendHouse;
    }

    public void setRecommendHouse(List<ListBean> recommendHouse) {
        this.recommendHouse = recommendHouse;
    }

    public String getHeadlineUrl() {
        return headlineUrl;
    }

    public void setHeadlineUrl(String headlineUrl) {
        this.headlineUrl = headlineUrl;
    }

    public int getPushSwitch() {
        return pushSwitch;
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }


    public String getAndroidHomePageTopPhotoUrl() {
        return androidHomePageTopPhotoUrl;
    }

    public void setAndroidHomePageTopPhotoUrl(String androidHomePageTopPhotoUrl) {
        this.androidHomePageTopPhotoUrl = androidHomePageTopPhotoUrl;
    }
    public String getYezhuPhotoUrl() {
        return yezhuPhotoUrl;
    }

    public void setYezhuPhotoUrl(String yezhuPhotoUrl) {
        this.yezhuPhotoUrl = yezhuPhotoUrl;
    }

    public String getInterceptPhoneSwitch() {
        return interceptPhoneSwitch;
    }

    public void setInterceptPhoneSwitch(String interceptPhoneSwitch) {
        this.interceptPhoneSwitch = interceptPhoneSwitch;
    }
}
