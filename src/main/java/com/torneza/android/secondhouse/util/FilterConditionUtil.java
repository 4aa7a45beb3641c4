/*
 * Turns a compact filter-condition string into the fields of a second-hand house list request,
 * covering both the raw request fragments and the tab and label texts shown for them. The string
 * is split into tokens. Each filter group (area, community id, price, room, more) is then matched
 * against the filter configuration held in checkFilters, which is loaded from
 * SecondHouseCacheHelper when the object is built. The fill methods all read checkFilters without
 * a null check, so they run only after applyFilterCondition has confirmed it is loaded.
 */
package com.torneza.android.secondhouse.util;

import android.text.TextUtils;

import com.torneza.android.R;
import com.torneza.android.secondhouse.SecondHouseCacheHelper;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterOptionBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterConditionUtil {

    /**
     * Joins the stripped minimum and maximum in the label of a custom price range.
     */
    private static final String SEPARATOR = "_";
    /**
     * Filter configuration that the keys in the condition string are matched against. It stays
     * null if the cache has no data, and is loaded again by any applyFilterCondition call that
     * finds it null.
     */
    private FilterConfigData.CheckFiltersBean checkFilters;

    public FilterConditionUtil() {

        loadCheckFilters();
    }



    /**
     * Leaves checkFilters unchanged when the cache returns null, so an already loaded config is
     * never cleared here.
     */
    private void loadCheckFilters() {
        FilterConfigData filterConfigData = SecondHouseCacheHelper.getInstance().loadFilterData();
        if (null != filterConfigData) {
            checkFilters = filterConfigData.getCheck_filters();
        }
    }

    /**
     * Text appended after a custom price range label, read from resources on each call.
     */
    private String getRangeSeparator() {
        return UIUtils.getString(R.string.house_filter_range_separator);
    }

    /**
     * 填充请求bean
     */
    public void applyFilterCondition(String filterCondition, SecondHandHosueListRequest bean) {
        // Any area token comes back first in the list, and the area branch below relies on that by
        // taking filters.get(0). If the token list is empty or the config is not loaded, the
        // request is left untouched. In the second case the config is reloaded so that a later
        // call can fill the request.
        List<String> filters = splitConditionTokens(filterCondition);
        if (CollectionUtils.isNotEmpty(filters) && checkFilters != null) {

            // 区域筛
            if (filterCondition.contains("/")) {
                fillAreaFields(filters.get(0), bean);
            }

            // 小区id
            for (String filter : filters) {
                if (filter.startsWith("c") && filter.length() > 10 && !filter.contains("/")) {
                    bean.comunityIdRequest = filter;
                }
            }

            fillPriceFields(filters, bean);

            fillRoomFields(filters, bean);

            fillMoreFields(filters, bean);
        } else {
            if (checkFilters == null) {
                loadCheckFilters();
            }
        }

    }

    /**
     * Walks every region option and its district options, looking for a value or key contained in
     * the area token. A district value match sets the region and area names and skips the rest of
     * that region's districts. A sub-option key match also sets the district name. Later matches
     * overwrite earlier ones, so the last match in config order decides the labels.
     */
    private void fillAreaFields(String area, SecondHandHosueListRequest request) {
        String regionName = null;
        String areaName = null;
        String districtName = null;
        List<FilterConfigData.CheckFiltersBean.RegionBean.AreaOptionsBean> options = checkFilters.getRegion()
                .getOptions();
        for (FilterConfigData.CheckFiltersBean.RegionBean.AreaOptionsBean areaOption : options) {
            for (FilterConfigData.CheckFiltersBean.RegionBean.AreaOptionsBean.DistrictOptionsBean districtOption : areaOption.getOptions()) {
                if (districtOption.getValue() != null && area.contains(districtOption.getValue())) {
                    regionName = areaOption.getName();
                    areaName = districtOption.getName();
                    break;
                } else {
                    for (FilterOptionBean option : districtOption.getOptions()) {
                        if (option.getKey() != null && area.contains(option.getKey())) {
                            regionName = areaOption.getName();
                            areaName = districtOption.getName();
                            districtName = option.getName();
                        }
                    }
                }
            }
        }

        request.areaRequest = area;
        // Labels depend on how deep the "all" option sits. If both the district and area names are
        // the "all" string, the tab shows the region. If only the district is "all", it shows the
        // area name; otherwise it shows the district name. regionNameText receives the district
        // name and districtNameText the area name.
        String tmp = UIUtils.getString(R.string.all);
        if (tmp.equals(districtName)) {
            if (tmp.equals(areaName)) {
                request.areaTabText = regionName;
                request.areaNameText = regionName;
                request.regionNameText = null;
                request.districtNameText = null;
            } else {
                request.areaTabText = areaName;
                request.areaNameText = regionName;
                request.regionNameText = null;
                request.districtNameText = areaName;
            }
        } else {
            request.areaTabText = districtName;
            request.areaNameText = regionName;
            request.regionNameText = districtName;
            request.districtNameText = areaName;
        }
    }

    /**
     * Collects discrete price options whose key equals a token exactly, then adds a custom range
     * when both a min-prefixed and a max-prefixed token are present. Keys are concatenated in
     * config order, with the custom range last. The tab text is the single option's name, or the
     * "more" string when two or more are chosen.
     */
    private void fillPriceFields(List<String> condition, SecondHandHosueListRequest bean) {
        List<FilterOptionBean> priceBeans = new ArrayList<FilterOptionBean>();
        List<FilterOptionBean> options = checkFilters.getPrice().getOptions();
        for (FilterOptionBean option : options) {
            if (condition.contains(option.getKey())) {
                priceBeans.add(option);
            }
        }

        FilterConfigData.CheckFiltersBean.PriceBean.RangeBean rangeBean = checkFilters.getPrice().getRange();
        String priceStart = null;
        String priceEnd = null;
        // If several tokens carry the same prefix, the last one is kept.
        for (String s : condition) {

            if (s.startsWith(rangeBean.getMax().getKey())) {
                priceEnd = s;

            }
            if (s.startsWith(rangeBean.getMin().getKey())) {
                priceStart = s;
            }

        }
        if (!TextUtils.isEmpty(priceStart) && !TextUtils.isEmpty(priceEnd)) {
            FilterOptionBean bean2 = new FilterOptionBean();
            StringBuilder key = new StringBuilder();
            StringBuilder value = new StringBuilder();
            // The synthetic key is the two tokens joined unchanged, e.g. "lo100" and "hi300" give
            // "lo100hi300".
            key.append(priceStart).
                    append(priceEnd);
            bean2.setKey(key.toString());
            // The label passes each token through Tools.removePrefix with its range key, then
            // joins the two results with SEPARATOR and appends the range separator text.
            value.append(Tools.removePrefix(priceStart, rangeBean.getMin().getKey()))
                    .append(SEPARATOR).append(Tools.removePrefix(priceEnd, rangeBean.getMax().getKey()))
                    .append(getRangeSeparator());
            bean2.setName(value.toString());
            priceBeans.add(bean2);
        }

        //拼接请求价格字符串
        if (CollectionUtils.isNotEmpty(priceBeans)) {
            StringBuilder priceRequestString = new StringBuilder();
            for (FilterOptionBean option : priceBeans) {
                priceRequestString.append(option.getKey());
            }
            bean.priceRequest = priceRequestString.toString();
            if (priceBeans.size() == 1) {
                bean.housePriceText = priceBeans.get(0).getName();
            } else {
                bean.housePriceText = UIUtils.getString(R.string.more);
            }
        }
    }

    /**
     * Uses the same exact-key matching as the price options, but with no custom range. With
     * several rooms the tab shows "more" while roomCountText lists every chosen name.
     */
    private void fillRoomFields(List<String> condition, SecondHandHosueListRequest bean) {
        List<FilterOptionBean> roomBeans = new ArrayList<FilterOptionBean>();
        List<FilterOptionBean> options = checkFilters.getRoom().getOptions();
        for (FilterOptionBean option : options) {
            if (condition.contains(option.getKey())) {
                roomBeans.add(option);
            }
        }

        if (CollectionUtils.isNotEmpty(roomBeans)) {
            StringBuilder roomRequestString = new StringBuilder();
            for (FilterOptionBean option : roomBeans) {
                roomRequestString.append(option.getKey());
            }
            bean.roomRequest = roomRequestString.toString();
            if (roomBeans.size() == 1) {
                bean.roomTabText= roomBeans.get(0).getName();
                bean.roomCountText= roomBeans.get(0).getName();
            } else {
                bean.roomTabText = UIUtils.getString(R.string.more);
                String s = "";
                // Names are joined with a full-width comma, e.g. names A, B and C give "A，B，C"
                // with no trailing comma.
                for (int i = 0; i < roomBeans.size(); i++) {
                    s += roomBeans.get(i).getName();
                    if (i < roomBeans.size() - 1) {
                        s += "，";
                    }
                }
                bean.roomCountText = s;
            }
        }
    }

    /**
     * Scans the options of every group under the "more" filter, and the request fragment
     * concatenates all matched keys in config order. The tag text is the name of the whole "more"
     * filter rather than of any chosen option.
     */
    private void fillMoreFields(List<String> condition, SecondHandHosueListRequest bean) {
        List<FilterOptionBean> moreBeans = new ArrayList<FilterOptionBean>();
        List<FilterConfigData.CheckFiltersBean.MoreBean.MoreOptionsBean> moreBeanOptions = checkFilters.getMore()
                .getOptions();
        for (FilterConfigData.CheckFiltersBean.MoreBean.MoreOptionsBean moreFilterBean : moreBeanOptions) {
            List<FilterOptionBean> options = moreFilterBean.getOptions();
            for (FilterOptionBean option : options) {
                if (condition.contains(option.getKey())) {
                    moreBeans.add(option);
                }
            }
        }

        if (CollectionUtils.isNotEmpty(moreBeans)) {
            StringBuilder moreRequestString = new StringBuilder();
            for (FilterOptionBean option : moreBeans) {
                moreRequestString.append(option.getKey());
            }
            bean.moreRequest = moreRequestString.toString();
            bean.tagsText = checkFilters.getMore().getName();
        }
    }


    /**
     * Splits off everything up to and including the first '/' as the area token, then cuts the
     * rest into tokens that each end at a run of digits or dots. A token closes when a non-digit
     * follows a digit, so "ab12c3.5d" yields "ab12", "c3.5" and "d". A null or empty condition
     * gives an empty list.
     */
    private static List<String> splitConditionTokens(String condition) {
        ArrayList<String> tokens = new ArrayList<String>();

        if (!TextUtils.isEmpty(condition)) {

            if (condition.contains("/")) {
                String area = condition.substring(0, condition.indexOf('/') + 1);
                tokens.add(area);
                condition = condition.substring(condition.indexOf('/') + 1, condition.length());
            }

            boolean isValidDigit = false;
            StringBuffer token = new StringBuffer();
            for (int i = 0, len = condition.length(); i < len; i++) {
                char c = condition.charAt(i);

                boolean isDigit = (c >= '0' && c <= '9') || c == '.';

                if (isDigit) {
                    isValidDigit = true;
                } else if (isValidDigit) {
                    tokens.add(token.toString());
                    token = new StringBuffer();
                    isValidDigit = false;
                }
                token.append(c);
            }

            // Keeps the final token even if it has no digits. It is skipped only when nothing
            // follows the area prefix, e.g. a condition that ends in '/'.
            if (!token.toString().isEmpty()) {
                tokens.add(token.toString());
            }
        }

        return tokens;
    }
}
