/*
 * Adapts the house list filter bar for rentals. It carries an optional tag text in its arguments,
 * swaps in the rental price options, and relabels the price and district entries for certain
 * selections. It also forwards its more-filter state to RentalHouseListFilterMoreActivity.
 * Creating it through newInstance puts the filter type and tag text into the arguments that
 * initFilterState reads.
 */
package com.torneza.android.rentalhouse.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.house.fragment.HouseListFilterFragment;
import com.torneza.android.rentalhouse.activity.RentalHouseListFilterMoreActivity;
import com.torneza.middlewarelibrary.util.UIUtils;


public class RentalHouseListFilterFragment extends HouseListFilterFragment {

    /**
     * Argument key under which newInstance stores the tag text and initFilterState reads it back.
     */
    private static final String TAG_TEXT = "tagText";
    private String tagText;

    public static RentalHouseListFilterFragment newInstance(int info, String tagText) {
        RentalHouseListFilterFragment fragment = new RentalHouseListFilterFragment();
        Bundle rq = new Bundle();
        rq.putInt("info", info);
        rq.putString(TAG_TEXT, tagText);
        fragment.setArguments(rq);
        return fragment;
    }

    @Override
    protected void initFilterState() {
        // Runs before the checks below, which read hasLocationFilter, the level indexes and
        // requestInfo.
        super.initFilterState();
        if (null != getArguments()) {
            tagText = getArguments().getString(TAG_TEXT);
        }

        // With a location filter, first-level index 0 and second-level index 1, the district label
        // shows the all_ditie string and is drawn as selected.
        if (hasLocationFilter && 0 == firstLevelIndex && 1 == secondLevelIndex) {
            districtLabel.setText(R.string.all_ditie);
            districtLabel.setTextColor(UIUtils.getColor(R.color.color_3f));
            districtLabel.setCompoundDrawables(null, null, selectedDrawable, null);
        }

        // In this fragment the price label always shows the around_school text.
        priceLabel.setText(R.string.around_school);
        // This district case and the one above exclude each other, since they need different
        // first-level indexes. Here first-level 1, second-level 0 and is_subway_house equal to 1
        // show the commercial_use string.
        if (1 == firstLevelIndex && 0 == secondLevelIndex && 1 == requestInfo.is_subway_house) {
            districtLabel.setText(R.string.commercial_use);
            districtLabel.setTextColor(UIUtils.getColor(R.color.color_3f));
            districtLabel.setCompoundDrawables(null, null, selectedDrawable, null);
        }

        // A non-empty tag text marks the more entry as selected even before the more filter is
        // opened.
        if (!TextUtils.isEmpty(tagText)) {
            moreLabel.setTextColor(UIUtils.getColor(R.color.color_3f));
            moreLabel.setCompoundDrawables(null, null, selectedDrawable, null);
        }
    }

    /**
     * 读取租房价格筛选数据
     */
    @Override
    protected void initPriceData() {
        super.initPriceData();
        // Replaces the price names and values set by the parent with the rental lists held by the
        // application.
        priceNames = MyApplication.getInstance().getRentalPriceParam();
        priceValues = MyApplication.getInstance().getRentalPriceData();
    }

    @Override
    protected void openMoreFilter() {
        Bundle rq = new Bundle();
        rq.putInt("info", filterType);
        rq.putInt("houseOrederIndex", sortIndex);
        rq.putInt("areaIndex", areaIndex);
        rq.putInt("orientationIndex", orientationIndex);
        rq.putInt("heatingTypeIndex", heatingTypeIndex);
        // putIntegerArrayList needs labelIndexes to be an ArrayList, which its declared type
        // ensures.
        rq.putIntegerArrayList("houseLabelIndex", labelIndexes);
        rq.putInt("floorIndex", floorIndex);

        if (null != moreFilterInfo) {
            rq.putSerializable("data", moreFilterInfo);
        }
        // The tag text is sent only while moreFilterApplied is false, so once a more filter has
        // been applied the original tag is no longer passed.
        if (!TextUtils.isEmpty(tagText) && !moreFilterApplied) {
            rq.putString("rentalFilterTagText", tagText);
        }
        // The more screen's result comes back under request code 4.
        goToOthersForResult(RentalHouseListFilterMoreActivity.class, rq, 4);
    }

}
