/*
 * Turns a rent filter condition string into fields of a RentHouseListRequest: the area request
 * with its display texts, a community id, and the "more" option keys and labels. The string is
 * first split into tokens: an optional area segment up to the first "/", then runs of letters
 * followed by digits. Tokens are then matched against the cached filter configuration
 * (check_filters) read through SecondHouseCacheHelper. The configuration is loaded in the
 * constructor, and loaded again when applyFilterCondition finds it missing.
 */
package com.torneza.android.rentalhouse;

import android.text.TextUtils;

import com.torneza.android.R;
import com.torneza.android.secondhouse.SecondHouseCacheHelper;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterConfigData.CheckFiltersBean;
import com.torneza.bean.FilterConfigData.CheckFiltersBean.MoreBean.MoreOptionsBean;
import com.torneza.bean.FilterConfigData.CheckFiltersBean.RegionBean.AreaOptionsBean;
import com.torneza.bean.FilterConfigData.CheckFiltersBean.RegionBean.AreaOptionsBean.DistrictOptionsBean;
import com.torneza.bean.FilterOptionBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterRentConditionUtil {
	/**
	 * Stays null when no filter configuration is cached; applyFilterCondition then fills nothing.
	 */
	private CheckFiltersBean checkFilters;
	
	public FilterRentConditionUtil() {
		loadCheckFilters();
	}

	private void loadCheckFilters() {
		FilterConfigData config = SecondHouseCacheHelper.getInstance().loadFilterData();
		if (config != null) {
			checkFilters = config.getCheck_filters();
		}
	}
	
	public void applyFilterCondition(String condition, RentHouseListRequest rentHouseListRequest) {
        List<String> conditionList = splitConditionValue(condition);
        // Both a non-empty token list and a loaded configuration are required. A missing
        // configuration only triggers a reload, which helps the next call, not this one.
        if (CollectionUtils.isNotEmpty(conditionList) && checkFilters != null) { //当不为空才处理
            // When the condition has a "/", the first token is the area segment, everything up to
            // and including that slash.
            if (condition.contains("/")) {
                fillAreaFields(conditionList.get(0),rentHouseListRequest);
            }

            for (String conditionStr : conditionList) {
                // A token counts as a community id if it starts with "c", is longer than 10
                // characters and has no slash; the last such token wins.
                if (conditionStr.startsWith("c") && conditionStr.length() > 10 && !conditionStr.contains("/")) {
                    rentHouseListRequest.comunityIdRequest = conditionStr;
                }
            }

            fillMoreFields(conditionList,rentHouseListRequest);
        } else if (checkFilters == null) {
            loadCheckFilters();
        }
    }

	
	/**
	 * Matching is by substring containment. A district value match only breaks the inner loop, so
	 * later regions keep being scanned and a later match overwrites earlier names. Sub-options are
	 * checked only for districts whose value did not match, and the last matching sub-option wins.
	 */
	private void fillAreaFields(String condition, RentHouseListRequest rentHouseListRequest) {
        String regionName = null;
        String districtName = null;
        String areaNameTmp = null;

        for (AreaOptionsBean region : checkFilters.getRegion().getOptions()) {
            for (DistrictOptionsBean area : region.getOptions()) {
                if (area.getValue() != null && condition.contains(area.getValue())) {
                    regionName = region.getName();
                    districtName = area.getName();
                    break;
                } else { //这段代码待会儿看能否优化
                    for (FilterOptionBean area2 : area.getOptions()) {
                        if (area2.getKey() != null && condition.contains(area2.getKey())) {
                            regionName = region.getName();
                            districtName = area.getName();
                            areaNameTmp = area2.getName();
                        }
                    }
                }
            }
        }
        rentHouseListRequest.areaRequest = condition;
        // If the matched sub-option is the "no limit" entry and the district is too, only the
        // region name is shown. If only the sub-option is "no limit", the district is shown.
        // Otherwise the sub-option name is shown. A match on a district value alone leaves
        // areaNameTmp null, which takes the last branch.
        if (UIUtils.getString(R.string.no_limited).equals(areaNameTmp)) {
            if (UIUtils.getString(R.string.no_limited).equals(districtName)) {
                rentHouseListRequest.areaTabText = regionName;
                rentHouseListRequest.areaNameText = regionName;
                rentHouseListRequest.districtNameText = null;
                rentHouseListRequest.regionNameText = null;
            } else {
                rentHouseListRequest.areaTabText = districtName;
                rentHouseListRequest.areaNameText = regionName;
                rentHouseListRequest.districtNameText = districtName;
                rentHouseListRequest.regionNameText = null;
            }
        } else {
            rentHouseListRequest.areaTabText = areaNameTmp;
            rentHouseListRequest.areaNameText = regionName;
            rentHouseListRequest.districtNameText = districtName;
            rentHouseListRequest.regionNameText = areaNameTmp;
        }
    }


    /**
     * 从查询条件中提取各个字段对应的value,比如/m2,/nd12345678
     */
    private static List<String> splitConditionValue(String condition) {
        // Trace for "ab/m2nd12": "ab/" is taken as the area segment, and the rest "m2nd12" splits
        // into "m2" and "nd12". A token ends when a non-digit follows a digit. Letters are
        // collected into the next token, and an empty or null condition gives an empty list.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(condition)) {
            if (condition.contains("/")) {
                int idx = condition.indexOf('/');
                list.add(condition.substring(0, idx + 1));
                condition = condition.substring(idx + 1, condition.length());
            }
            StringBuffer buffer = new StringBuffer();
            int len = condition.length();
            boolean isNumber = false;
            for (int i = 0; i < len; i++) {
                char c = condition.charAt(i);
                // Dots count as digits, so a value such as "1.5" stays inside one token.
                if (c >= '0' && c <= '9' || '.' == c) {
                    isNumber = true;
                } else if (isNumber) {
                    list.add(buffer.toString());
                    buffer = new StringBuffer();
                    isNumber = false;
                }
                buffer.append(c);
            }
            // Adds the final token, which the loop only closes when a letter follows a digit.
            if (!buffer.toString().isEmpty()) {
                list.add(buffer.toString());
            }
        }
        return list;
    }

    /**
     * 填充更多筛选字段
     */
    private void fillMoreFields(List<String> conditionList, RentHouseListRequest rentHouseListRequest) {
        // Returns early without touching the request when the configuration has no rent "more"
        // options.
        if (checkFilters == null || checkFilters.getRentMore() == null|| CollectionUtils.isEmpty(checkFilters.getRentMore().getOptions())) {
            return;
        }
        List<FilterOptionBean> moreOptions = new ArrayList<>();
        for (MoreOptionsBean rentMoreOptionBean : checkFilters.getRentMore().getOptions()) {
            for (FilterOptionBean filterOptionBean : rentMoreOptionBean.getOptions()) {
                // Option keys are compared with whole tokens, so a key only matches a token
                // exactly equal to it.
                if (conditionList.contains(filterOptionBean.getKey())) {
                    moreOptions.add(filterOptionBean);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(moreOptions)) {
            StringBuilder moreOptionsRequest = new StringBuilder();
            String moreText = null;
            StringBuilder tagsText = new StringBuilder();
            for (FilterOptionBean filterOptionBean : moreOptions) {
                // Keys are concatenated with no separator, and the tag names are joined with a
                // full-width comma, which also follows the last name.
                moreOptionsRequest.append(filterOptionBean.getKey());
                moreText = filterOptionBean.getName();
                tagsText.append(filterOptionBean.getName()).append("，");
            }
            rentHouseListRequest.moreRequest = moreOptionsRequest.toString();
            rentHouseListRequest.tagsText = tagsText.toString();
            // The tab shows the option's own name when exactly one option matched, and the generic
            // "more" label otherwise.
            if (1 == moreOptions.size()) {
                rentHouseListRequest.moreTabText = moreText;
            } else {
                rentHouseListRequest.moreTabText = UIUtils.getString(R.string.more);
            }
        }
    }
}
