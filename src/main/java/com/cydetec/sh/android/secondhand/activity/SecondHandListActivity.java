/*
 * Hosts the second-hand house list. It reads community, city and school extras from the launching
 * intent, hands them to a SecondHandListFragment and installs that fragment, and supplies
 * SecondHandListeFilter as the filter screen. Filter data is held here between the filter screen
 * and the list.
 */
package com.cydetec.sh.android.secondhand.activity;

import android.view.View;

import com.cydetec.sh.android.activity.BaseListActivity;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.secondhand.fragment.SecondHandListFragment;
import com.cydetec.sh.android.secondhand.fragment.SecondHandListeFilter;
import com.cydetec.sh.android.tenement.Utils.Utils;
import com.cydetec.sh.android.utils.StringUtils;

public class SecondHandListActivity extends BaseListActivity {

    private String cityCode;
    BaseResultDataInfo data;
    public String propertyName;
    public String propertyNo;
    public int secondType;

    @Override
    protected void initValue() {
        super.initValue();
        // secondType starts at 0 and becomes 1 only when the intent carries a non-empty
        // propertyNo; getSecondType exposes it.
        secondType = 0;
        propertyNo = getIntent().getStringExtra("propertyNo");
        propertyName = getIntent().getStringExtra("propertyName");
        cityCode = getIntent().getStringExtra("cityCode");
        if (!StringUtils.isEmpty(propertyNo))
            secondType = 1;
        SecondHandListFragment instance = new SecondHandListFragment();
        schoolId = getIntent().getStringExtra("schoolId");
        // A school launch replaces the search bar with a title showing the schoolName extra, and
        // the school id is passed to the fragment.
        if (!StringUtils.isEmpty(schoolId)) {
            instance.setSchoolId(schoolId);

            String schoolName = getIntent().getStringExtra("schoolName");
            rlSearch.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(schoolName);
        }

        instance.setPropertyNo(propertyNo);
        instance.setCityCode(cityCode);
        setListFragment(instance);


    }

    @Override
    public BaseResultDataInfo getFilterData() {
        // Falls back to Utils.getDefaultSolrCodeResultData until setFilterData stores a value.
        // Storing null brings the default back on the next read.
        if (data == null)
            data = Utils.getDefaultSolrCodeResultData();
        return data;
    }

    @Override
    public void setFilterData(BaseResultDataInfo Data) {
        this.data = Data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected SecondHandListeFilter getFilterFragment() {
        return new SecondHandListeFilter();
    }

    public int getSecondType() {
        return secondType;
    }
}
