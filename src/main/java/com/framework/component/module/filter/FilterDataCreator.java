/*
 * Builds the filter-bar views for listing screens. Each factory method copies option lists from
 * the FilterConfig singleton, puts the shared not-clear entry in front (directly, or level by
 * level through insertAllOption), hands the list to a filterview library view and tags that view
 * with an analytics id through AnalysisTool. The class is a lazily created singleton that holds
 * the application Context and one NotClearInfoBean reused in every list. The cascade views
 * register this object as their listener, so onItemSelected and onItemCleared tag the inner column
 * views when the library calls back. The title getters return the fixed header labels for the
 * bar's tabs.
 */
package com.framework.component.module.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.framework.component.analysis.AnalysisTool;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.NearBean;
import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SorlCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.CityInfoBean;
import me.sytebex.filterview.bean.GridSectionData;
import me.sytebex.filterview.bean.NearByListInfoBean;
import me.sytebex.filterview.bean.NotClearInfoBean;
import me.sytebex.filterview.interfaces.CascadeListEventTrackListener;
import me.sytebex.filterview.type.FilterInfoType;
import me.sytebex.filterview.type.PriceMode;
import me.sytebex.filterview.type.SolrCodeType;
import me.sytebex.filterview.view.CascadeListFilterView;
import me.sytebex.filterview.view.CommonListView;
import me.sytebex.filterview.view.MoreItemsFilterView;
import me.sytebex.filterview.view.PriceChooseView;

public class FilterDataCreator implements CascadeListEventTrackListener {

    /**
     * Created once in the constructor and shared for the singleton's lifetime. The same object
     * goes at the head of every list built here, at every cascade level, so all views hold
     * references to this one bean.
     */
    private NotClearInfoBean notClearBean;
    /**
     * Taken from AppApplication once, in the constructor. Every view built here is created with
     * this Context rather than with the caller's.
     */
    private Context context;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object rather than a partly built one.
     */
    private static volatile FilterDataCreator instance;

    private FilterDataCreator() {
        notClearBean = new NotClearInfoBean();
        context = AppApplication.getContext();
    }

    public static FilterDataCreator getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, taken under
        // the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (FilterDataCreator.class) {
                if (instance == null) {
                    instance = new FilterDataCreator();
                }
            }
        }
        return instance;
    }

    /**
     * Arrays.asList returns a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. Every title getter returns such a list, and a new one on each
     * call.
     */
    public List<String> getSecondHandTitles() {
        return Arrays.asList("区域", "总价", "户型", "更多");
    }

    public List<String> getNewHouseTitles() {
        return Arrays.asList("区域", "总价", "户型", "更多");
    }

    public List<String> getPriceAreaTitles() {
        return Arrays.asList("总价", "面积", "户型", "更多");
    }

    public List<String> getPriceTitles() {
        return Arrays.asList("总价", "户型", "更多");
    }

    public List<String> getRentTitles() {
        return Arrays.asList("区域", "租金", "户型", "更多");
    }

    public List<String> getSubwayRentTitles() {
        return Arrays.asList("地铁", "租金", "户型", "更多");
    }

    public List<String> getRentAreaTitles() {
        return Arrays.asList("区域", "租金", "户型", "更多");
    }

    public List<String> getSubwayFilterTitles() {
        return Arrays.asList("总价", "地铁", "户型", "更多");
    }

    public List<String> getSchoolTitles() {
        return Arrays.asList("区域", "学校资质", "升学方式");
    }

    public List<String> getAreaTypeTitles() {
        return Arrays.asList("区域", "户型", "面积");
    }

    public List<String> getAveragePriceTitles() {
        return Arrays.asList("区域", "均价", "房龄", "类型");
    }

    /**
     * 区域（含附近）与地铁筛选
     */
    public CascadeListFilterView createAreaAndSubwayFilterView() {

        // The outer list holds two tabs, district and subway. Each tab is a CityInfoBean built
        // from a title, a key string, its option list and a boolean that is passed through
        // unchanged.
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        //区域
        List<BaseFilterConverterBean> mDistrictOptions = new ArrayList<>();
        // The nearby entry wraps the three distance options from createNearbyOptions.
        NearByListInfoBean nearBY = new NearByListInfoBean(createNearbyOptions());
        // The options are copied into a new ArrayList, so the top-level inserts below change only
        // this list and not the district list held by FilterConfig's city info.
        mDistrictOptions.addAll(FilterConfig.getInstance().getCityInfo().district);
        // Nearby goes in at index 0 before insertAllOption runs, so the not-clear entry lands in
        // front of it. For districts A and B the result is [notClear, nearby, A, B], unless an
        // entry at this level already has a not-clear section type, in which case nothing is
        // inserted.
        mDistrictOptions.add(0,nearBY);
        // This also walks every entry's next items, so deeper levels can get their own not-clear
        // entry.
        insertAllOption(mDistrictOptions);
        //地铁
        List<BaseFilterConverterBean> mSubwayOptions = new ArrayList<>();
        mSubwayOptions.addAll(FilterConfig.getInstance().getCityInfo().subwayList);
        insertAllOption(mSubwayOptions);
        mData.add(new CityInfoBean("区域", "district", mDistrictOptions, false));
        mData.add(new CityInfoBean("地铁", "subway", mSubwayOptions, true));
        CascadeListFilterView districtView = new CascadeListFilterView(context, mData);
        // Registering this singleton routes the view's tracking callbacks to onItemSelected and
        // onItemCleared below.
        districtView.setCascadeListEventTrackListener(this);
        return districtView;
    }

    /**
     * 区域筛选（含附近）
     */
    public CascadeListFilterView createNearbyDistrictFilterView() {
        // Builds the same district tab as createAreaAndSubwayFilterView, without the subway tab,
        // so the outer list has one CityInfoBean.
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        //区域
        List<BaseFilterConverterBean> mDistrictOptions = new ArrayList<>();
        NearByListInfoBean nearBY = new NearByListInfoBean(createNearbyOptions());
        mDistrictOptions.addAll(FilterConfig.getInstance().getCityInfo().district);
        mDistrictOptions.add(0,nearBY);

        insertAllOption(mDistrictOptions);

        mData.add(new CityInfoBean("区域", "district", mDistrictOptions, false));
        CascadeListFilterView districtView = new CascadeListFilterView(context, mData);
        districtView.setCascadeListEventTrackListener(this);
        return districtView;
    }

    public CascadeListFilterView createDistrictListFilterView() {
        //区域
        List<BaseFilterConverterBean> mDistrictOptions = new ArrayList<>();
        mDistrictOptions.addAll(FilterConfig.getInstance().getCityInfo().district);
        insertAllOption(mDistrictOptions);
        // Unlike the other cascade builders, this passes the district options to the view directly
        // instead of wrapping them in a CityInfoBean. There is no nearby entry, and false is the
        // third argument.
        CascadeListFilterView districtView = new CascadeListFilterView(context, mDistrictOptions
                , false);
        districtView.setCascadeListEventTrackListener(this);
        return districtView;
    }

    /**
     * 区域筛选
     */
    public CascadeListFilterView createDistrictCascadeFilterView() {
        // District tab only, wrapped in one CityInfoBean, with no nearby entry.
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        //区域
        List<BaseFilterConverterBean> mDistrictOptions = new ArrayList<>();
        mDistrictOptions.addAll(FilterConfig.getInstance().getCityInfo().district);
        insertAllOption(mDistrictOptions);
        mData.add(new CityInfoBean("区域", "district", mDistrictOptions, false));
        CascadeListFilterView districtView = new CascadeListFilterView(context, mData);
        districtView.setCascadeListEventTrackListener(this);
        return districtView;
    }

    /**
     * 二手房价格筛选
     */
    public PriceChooseView createSecondHandPriceFilterView() {
        PriceChooseView filterView = new PriceChooseView(context, PriceMode
                .SECOND_HAND_PRICE_MODE);
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        mData.addAll(FilterConfig.getInstance().getSolrCodeInfo().prices);
        // The not-clear entry is prepended unconditionally and at one level only. Unlike
        // insertAllOption, this does not first check whether the list already holds such an entry.
        mData.add(0,notClearBean);

        filterView.setData(mData);
        // Uses the same tracking id as the rent price view.
        AnalysisTool.getInstance().setViewId(filterView, "filter_price");
        return filterView;
    }

    /**
     * 租房价格筛选
     */
    public PriceChooseView createRentPriceFilterView() {
        // Differs from the second-hand price view only in its mode and in reading the rent codes
        // from getRentSolrCodeInfo.
        PriceChooseView filterView = new PriceChooseView(context, PriceMode.RENT_PRICE_MODE);
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        mData.addAll(FilterConfig.getInstance().getRentSolrCodeInfo().prices);
        mData.add(0,notClearBean);
        filterView.setData(mData);
        AnalysisTool.getInstance().setViewId(filterView, "filter_price");
        return filterView;
    }

    /**
     * 户型筛选
     */
    public CommonListView createRoomCountFilterView(int mode) {
        // The same mode value goes to the view constructor and to trackHouseTypeClick, which picks
        // the tracking id from it.
        CommonListView filterView = new CommonListView(context, mode);
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        mData.addAll(FilterConfig.getInstance().getSolrCodeInfo().roomCount);
        mData.add(0,notClearBean);
        filterView.setData(mData);
        trackHouseTypeClick(filterView,mode);

        return filterView;
    }

    /**
     * 地铁线路筛选（单选）
     */
    public CommonListView createSubwayFilterView() {
        // Built with mode 0. It reads the same subwayList as the cascade subway tab, but as a flat
        // list with a not-clear entry only at the top.
        CommonListView filterView = new CommonListView(context, 0);
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        mData.addAll(FilterConfig.getInstance().getCityInfo().subwayList);
        mData.add(0, notClearBean);
        filterView.setData(mData);
        AnalysisTool.getInstance().setViewId(filterView, "filter_subway");
        return filterView;
    }

    /**
     * 租房户型筛选
     */
    public CommonListView createRentRoomCountFilterView(int mode) {
        CommonListView filterView = new CommonListView(context, mode);
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        // Same as createRoomCountFilterView, but the room counts come from the rent codes.
        mData.addAll(FilterConfig.getInstance().getRentSolrCodeInfo().roomCount);
        mData.add(0,notClearBean);
        filterView.setData(mData);
        trackHouseTypeClick(filterView,mode);
        return filterView;
    }

    /**
     * 面积筛选
     */
    public CommonListView createAreaFilterView() {
        // Uses mode 1, unlike the mode-0 school and subway lists.
        CommonListView filterView = new CommonListView(context, 1);
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        mData.addAll(FilterConfig.getInstance().getSolrCodeInfo().acreages);
        mData.add(0,notClearBean);
        filterView.setData(mData);
        AnalysisTool.getInstance().setViewId(filterView, "filter_square");
        return filterView;
    }

    /**
     * 学校资质筛选
     */
    public CommonListView createSchoolLevelFilterView() {
        CommonListView filterView = new CommonListView(context, 0);
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        // School levels come from the school-district codes and are tracked as filter_zizhi.
        mData.addAll(FilterConfig.getInstance().getSchoolDistrictSolrCodeInfo().schoolLevel);
        mData.add(0,notClearBean);
        filterView.setData(mData);
        AnalysisTool.getInstance().setViewId(filterView, "filter_zizhi");
        return filterView;
    }

    /**
     * 升学标签筛选
     */
    public CommonListView createSchoolTagFilterView() {
        CommonListView filterView = new CommonListView(context, 0);
        List<BaseFilterConverterBean> mData = new ArrayList<>();
        mData.addAll(FilterConfig.getInstance().getSchoolDistrictSolrCodeInfo().tags);
        mData.add(0,notClearBean);
        filterView.setData(mData);
        AnalysisTool.getInstance().setViewId(filterView, "filter_shengxue");
        return filterView;
    }


    /**
     * 二手房更多筛选
     */
    public MoreItemsFilterView createSecondHandMoreFilterView() {
        // Reads the second-hand codes. The view gets ten sections, each with span count 1.
        SolrCodeInfo mDataSolr = FilterConfig.getInstance().getSolrCodeInfo();
        MoreItemsFilterView filterView = new MoreItemsFilterView(context);

        List<SorlCode> year = new ArrayList<>();
        List<SorlCode> tag = new ArrayList<>();
        // Splits the tags by key. Entries whose key equals HOUSE_AGE's key form the 房本年限 section,
        // and all others form the 标签 section. TextUtils.equals tolerates null, so a null key
        // matches only when HOUSE_AGE's key is also null.
        for (SorlCode bean : mDataSolr.tags) {
            if(TextUtils.equals(bean.key, SolrCodeType.HOUSE_AGE.getKey()))
                year.add(bean);
            else
                tag.add(bean);
        }

        GridSectionData orien = new GridSectionData.Builder().withTitle("朝向").withItems
                (mDataSolr.orientation).withSpanCount(1).build();
        // Only the area section is given the section type customize_section; no other section here
        // sets one.
        GridSectionData area = new GridSectionData.Builder().withTitle("面积").withSectionType("customize_section").withItems(mDataSolr.acreages).withSpanCount(1).build();
        GridSectionData houseAge = new GridSectionData.Builder().withTitle("房本年限").withItems(year).withSpanCount(1).build();
        GridSectionData sellTag = new GridSectionData.Builder().withTitle("标签").withItems(tag).withSpanCount(1).build();
        GridSectionData houseYear = new GridSectionData.Builder().withTitle("房龄").withItems(mDataSolr.house_year).withSpanCount(1).build();
        GridSectionData floor = new GridSectionData.Builder().withTitle("楼层").withItems(mDataSolr.floor_level).withSpanCount(1).build();
        GridSectionData type = new GridSectionData.Builder().withTitle("类型").withItems(mDataSolr.houseTypeCode).withSpanCount(1).build();
        GridSectionData decoration = new GridSectionData.Builder().withTitle("装修").withItems(mDataSolr.decoration).withSpanCount(1).build();
        GridSectionData subWay = new GridSectionData.Builder().withTitle("环线").withItems(mDataSolr.cycleLine).withSpanCount(1).build();
        GridSectionData special=new GridSectionData.Builder().withTitle("特色").withItems
                (mDataSolr.featuredTag).withSpanCount(1).build();
        // Sections are added in a different order from the one they were built in: decoration,
        // cycle line, type, floor, house age, featured, tags, title-deed years, area, orientation.
        // Reordering these calls changes the order in which the view receives them.
        filterView.addSection(decoration);
        filterView.addSection(subWay);
        filterView.addSection(type);
        filterView.addSection(floor);
        filterView.addSection(houseYear);
        filterView.addSection(special);
        filterView.addSection(sellTag);
        filterView.addSection(houseAge);
        filterView.addSection(area);
        filterView.addSection(orien);
        AnalysisTool.getInstance().setViewId(filterView, "filter_more");
        return filterView;
    }

    /**
     * 租房更多筛选
     */
    public MoreItemsFilterView createRentMoreFilterView() {
        // Reads the rent codes and builds seven sections. Here the tags are used whole, with no
        // HOUSE_AGE split.
        SolrCodeInfo mDataSolr = FilterConfig.getInstance().getRentSolrCodeInfo();
        MoreItemsFilterView filterView = new MoreItemsFilterView(context);
        GridSectionData orien = new GridSectionData.Builder().withTitle("朝向").withItems
                (mDataSolr.orientation).withSpanCount(1).build();
        // Named price, but it is titled 面积, fed acreages, and typed customize_section like the
        // second-hand area section.
        GridSectionData price = new GridSectionData.Builder().withTitle("面积").withSectionType("customize_section").withItems(mDataSolr.acreages).withSpanCount(1).build();
        GridSectionData brand = new GridSectionData.Builder().withTitle("品牌").withItems(mDataSolr
                .brand).withSpanCount(1).build();
        GridSectionData type = new GridSectionData.Builder().withTitle("类型").withItems(mDataSolr
                .rentType).withSpanCount(1).build();
        GridSectionData rentTag = new GridSectionData.Builder().withTitle("标签").withItems
                (mDataSolr.tags).withSpanCount(1).build();
        GridSectionData floor = new GridSectionData.Builder().withTitle("楼层").withItems
                (mDataSolr.floor_level).withSpanCount(1).build();
        GridSectionData decoration = new GridSectionData.Builder().withTitle("装修").withItems
                (mDataSolr.decoration).withSpanCount(1).build();
        filterView.addSection(decoration);
        filterView.addSection(floor);
        filterView.addSection(rentTag);
        filterView.addSection(brand);
        filterView.addSection(type);
        filterView.addSection(price);
        filterView.addSection(orien);
        AnalysisTool.getInstance().setViewId(filterView, "filter_more");
        return filterView;
    }

    /**
     * Reads the same second-hand codes as createSecondHandMoreFilterView and builds seven of its
     * sections, leaving out area, cycle line and featured tags.
     */
    public MoreItemsFilterView createNewHouseMoreFilterView() {
        SolrCodeInfo mDataSolr = FilterConfig.getInstance().getSolrCodeInfo();
        MoreItemsFilterView filterView = new MoreItemsFilterView(context);
        List<SorlCode> year = new ArrayList<>();
        List<SorlCode> tag = new ArrayList<>();
        // Same key-based tag split as in createSecondHandMoreFilterView.
        for (SorlCode bean : mDataSolr.tags) {
            if(TextUtils.equals(bean.key, SolrCodeType.HOUSE_AGE.getKey()))
                year.add(bean);
            else
                tag.add(bean);
        }
        GridSectionData orien = new GridSectionData.Builder().withTitle("朝向").withItems(mDataSolr.orientation).withSpanCount(1).build();
        GridSectionData houseAge = new GridSectionData.Builder().withTitle("房本年限").withItems(year).withSpanCount(1).build();
        GridSectionData sellTag = new GridSectionData.Builder().withTitle("标签").withItems
                (tag).withSpanCount(1).build();
        GridSectionData houseYear = new GridSectionData.Builder().withTitle("房龄").withItems
                (mDataSolr.house_year).withSpanCount(1).build();
        GridSectionData floor = new GridSectionData.Builder().withTitle("楼层").withItems
                (mDataSolr.floor_level).withSpanCount(1).build();
        GridSectionData type = new GridSectionData.Builder().withTitle("类型").withItems
                (mDataSolr.houseTypeCode).withSpanCount(1).build();
        GridSectionData decoration = new GridSectionData.Builder().withTitle("装修").withItems
                (mDataSolr.decoration).withSpanCount(1).build();

        filterView.addSection(decoration);
        filterView.addSection(type);
        filterView.addSection(floor);
        filterView.addSection(houseYear);
        filterView.addSection(sellTag);
        filterView.addSection(houseAge);
        filterView.addSection(orien);
        AnalysisTool.getInstance().setViewId(filterView, "filter_more");
        return filterView;
    }

    /**
     * 小区均价筛选
     */
    public PriceChooseView createUnitPriceFilterView() {
        PriceChooseView priceView = new PriceChooseView(context
                , PriceMode.COMMUNITY_PRICE_MODE);

        List<BaseFilterConverterBean> datas = new ArrayList<>();
        // Adding the bean before addAll gives the same final order as the add(0, ...) calls used
        // elsewhere.
        datas.add(notClearBean);
        datas.addAll(FilterConfig.getInstance().getCommunityFilterInfo().getSaleAvgPrice());
        priceView.setData(datas);
        AnalysisTool.getInstance().setViewId(priceView, "filter_unit_price");

        return priceView;
    }

    /**
     * 小区房龄筛选
     */
    public CommonListView createHouseAgeFilterView() {
        // House-age options come from the community filter info, with a not-clear entry first.
        CommonListView  houseAgeView = new CommonListView(context, 0);
        ArrayList<BaseFilterConverterBean> yearDatas = new ArrayList<>();
        yearDatas.add(notClearBean);
        yearDatas.addAll(FilterConfig.getInstance().getCommunityFilterInfo().getHouseYear());
        houseAgeView.setData(yearDatas);
        AnalysisTool.getInstance().setViewId(houseAgeView, "filter_house_age");

        return houseAgeView;
    }

    /**
     * 小区类型筛选
     */
    public CommonListView createTypeFilterView() {
        // Uses mode 1 with the community tags as options.
        CommonListView typeFilterView = new CommonListView(context
                , 1);

        ArrayList<BaseFilterConverterBean> datas = new ArrayList<>();
        datas.add(notClearBean);
        datas.addAll(FilterConfig.getInstance().getCommunityFilterInfo().getTags());
        typeFilterView.setData(datas);
        AnalysisTool.getInstance().setViewId(typeFilterView, "filter_type");

        return typeFilterView;
    }

/**
     * 逐级插入"不限"项，已有"不限"类型的层级不再插入
     */
    private void insertAllOption(List<BaseFilterConverterBean> data) {
        // A null list is skipped, which ends the recursion wherever getNextItems returns null. An
        // empty list is not null, so it gets a not-clear entry: [] becomes [notClear].
        if (data != null) {
            boolean isNotClear = true;
            // Every item's children are processed even after a not-clear entry has been found at
            // this level, so each depth gets its own independent check.
            for (BaseFilterConverterBean item : data) {
                if (FilterInfoType.JudgeTypeUtils.isNotClear(item.getSectionType())) {
                    isNotClear = false;
                }
                insertAllOption(item.getNextItems());
            }
            // The insertion waits until after the loop, because adding to data while the for-each
            // iterates over it would throw ConcurrentModificationException. Example, where B has
            // no children: [A(children [a1, a2]), B] becomes [notClear, A(children [notClear, a1,
            // a2]), B].
            if (isNotClear) {
                data.add(0, notClearBean);
            }
        }
    }


    /**
     * Returns three fixed radii, each a label with a distance in metres: 1km → 1000.0, 1.5km →
     * 1500.0, 2km → 2000.0. A new list is built on each call.
     */
    public List<BaseFilterConverterBean> createNearbyOptions(){
        List<BaseFilterConverterBean> list=new ArrayList<>();
        NearBean nearBean1 = new NearBean("1km", 1000.0);
        NearBean nearBean2 = new NearBean("1.5km", 1500.0);
        NearBean nearBean3 = new NearBean("2km", 2000.0);
        list.add(nearBean1);
        list.add(nearBean2);
        list.add(nearBean3);
         return list;
    }


    /**
     * 户型埋点
     */
    private void trackHouseTypeClick(View view, int houseCountMode) {
        // Mode 0 gives filter_housetype_single and mode 1 gives filter_housetype. Any other mode
        // leaves the view with no tracking id from this method.
        switch (houseCountMode) {
            case 0:
                AnalysisTool.getInstance().setViewId(view, "filter_housetype_single");
                break;
            case 1:
                AnalysisTool.getInstance().setViewId(view, "filter_housetype");
                break;
        }
    }



    /**
     * Called by the cascade view. Any of the three column views may be null, and each is tagged
     * only when present.
     */
    @Override
    public void onItemSelected(View districtView, View bcdView, View spdView) {
        if (districtView != null)
            AnalysisTool.getInstance().setViewId(districtView, "filter_area");
        if (bcdView != null)
            AnalysisTool.getInstance().setViewId(bcdView, "area_district");
        if (spdView != null)
            AnalysisTool.getInstance().setViewId(spdView, "area_plate");
    }

    /**
     * The subway-side counterpart. The outer view gets filter_area, the same id the district view
     * gets in onItemSelected, while the line and station columns get their own ids.
     */
    @Override
    public void onItemCleared(View subwayView, View lineView, View stationView) {
        if (subwayView != null)
            AnalysisTool.getInstance().setViewId(subwayView, "filter_area");
        if (lineView != null)
            AnalysisTool.getInstance().setViewId(lineView, "subway_line");
        if (stationView != null)
            AnalysisTool.getInstance().setViewId(stationView, "subway_station");

    }
}
