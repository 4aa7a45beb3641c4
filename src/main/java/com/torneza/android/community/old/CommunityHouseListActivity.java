/*
 * Base screen for a community's house list. It reads the community, city and school ids from its
 * launch extras into a shared HouseListRequestInfo, sets up the title bar and then hands off to
 * the subclass's loadData. Subclasses attach their filter and list fragments there and must assign
 * listFragment, because onFilterChanged forwards each filter change to it as a new request. Filter
 * fragments reach the same request object through getRequestInfo.
 */
package com.torneza.android.community.old;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.house.fragment.BaseHouseListFragment;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.itf.FilterListener;
import com.torneza.itf.IDoRequestListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyTitleBar;

public abstract class CommunityHouseListActivity extends BaseActivity implements FilterListener {

    @Bind(R.id.titlebar)
    MyTitleBar mTitleBar;

    protected String queryName;
    protected String communityId;
    protected String cityId;
    private String schoolType;
    protected BaseHouseListFragment listFragment;
    private IDoRequestListener requestListener;
    protected HouseListRequestInfo requestInfo = new HouseListRequestInfo();

    @Override
    protected void initIntentData(Bundle extras) {
        super.initIntentData(extras);
        queryName = extras.getString("name");
        communityId = extras.getString("id");
        cityId = extras.getString("cityId");
        String schoolId = extras.getString("schoolId");
        schoolType = extras.getString("school_type");
        requestInfo.community_id = communityId;
        // city_id stays unset when the cityId extra is missing or empty.
        if (!Tools.isEmpty(cityId)) {
            requestInfo.city_id = cityId;
        }
        if (!Tools.isEmpty(schoolId)) {
            // A school_type of "1" puts the school id in middle_school_id; any other value,
            // including a missing one, uses school_id. getUICode applies the same test.
            if ("1".equals(schoolType)) {//中学
                requestInfo.middle_school_id = schoolId;
            } else {
                requestInfo.school_id = schoolId;
            }
        }
    }

    @Override
    public String getUICode() {
        if ("1".equals(schoolType)) {
            return "middleschoolhuapianxiaoqu/xiaoqu";
        } else {
            return "primaryschoolhuapianxiaoqu/xiaoqu";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_layout);
        // Binding comes after setContentView so the title bar view exists, and before initTitleBar
        // uses mTitleBar.
        ButterKnife.bind(this);
        initTitleBar();

        if (!TextUtils.isEmpty(queryName)) {
            mTitleBar.setTitle(queryName);
        }
        // loadData runs last, once the title bar is ready.
        loadData();
    }

    private void initTitleBar() {
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(),
                ChatCapionBlackButtonFragment.class, null));
    }

    protected abstract void loadData();

    @Override
    public HouseListRequestInfo getRequestInfo() {
        return requestInfo;
    }

    @Override
    public void onFilterChanged() {
        // listFragment is read when the call happens, so it must be set by loadData before any
        // filter change arrives.
        requestListener = listFragment;
        requestListener.doRequest();
    }

    @Override
    public void onSubwayLineSelected(int filterType, CitySubwayInfo info) {

    }

    @Override
    public void onSubwayStationSelected(int filterType, int position, CitySubwayInfo info) {

    }

    protected void replaceFragmentWithInfo(Fragment fragment, int info) {
        Bundle bundle = new Bundle();
        bundle.putInt("info", info);
        fragment.setArguments(bundle);
        replaceFragment(R.id.fragment_container, fragment, false);
    }

    /**
     * Unlike replaceFragmentWithInfo, this writes into the fragment's existing arguments and keeps
     * keys already there. getArguments returns null for a fragment that has none, so the fragment
     * must already carry arguments.
     */
    protected void updateFragmentInfo(Fragment fragment, int info) {
        Bundle arg = fragment.getArguments();
        arg.putInt("info", info);
        fragment.setArguments(arg);
        replaceFragment(R.id.fragment_container, fragment, false);
    }
}
