/*
 * Lists the communities tied to one school, one page at a time, with an optional agents panel. The
 * school id, agent list and SMS text come from the launching bundle. loadData requests a page
 * through Retrofit, and SchoolScibingCommuntyActivity$1 hands the reply to showCommunities via
 * access$3200. A non-empty page fills the list and shows the agents fragment; tapping a row opens
 * that community's house list.
 */
package com.torneza.android.schoolhouse.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.community.old.CommunitySellHouseListActivity;
import com.torneza.android.schoolhouse.adapter.SchoolScribingCommunityAdapter;
import com.torneza.android.schoolhouse.fragment.SchoolAgentsFragment;
import com.torneza.android.schoolhouse.model.SchoolScibingCommuntyLists;
import com.torneza.android.schoolhouse.model.SchoolScribingCommunityInfo;
import com.torneza.android.schoolhouse.model.SchoolScribingCommunityListResult;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.torneza.view.refresh.base.PullToRefreshBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 学区房相关小区列表
 */

public class SchoolScibingCommuntyActivity extends BaseListActivity<SchoolScribingCommunityInfo, SchoolScribingCommunityListResult> {

    /**
     * Passed on to the agents fragment under the key "smsContent".
     */
    private String smsContent;
    private List<HouseAgentInfo> agents;
    private FrameLayout agentsContainer;
    private String schoolId;

    // 供请求回调调用
    static void access$3200(SchoolScibingCommuntyActivity activity, BaseResultDataInfo<SchoolScibingCommuntyLists> resultDataInfo) {
        activity.showCommunities(resultDataInfo);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        smsContent = bundle.getString("smsContent");
        // Unchecked cast: the sender must have stored a List of HouseAgentInfo under this key;
        // null leaves the agents panel hidden.
        agents = (List<HouseAgentInfo>) bundle.getSerializable("school_detail_agent");
        schoolId = bundle.getString("schoolId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initViews();
        // Pulling the list does nothing on this screen.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public String getUICode() {
        return "schoolhuapian";
    }

    private void initViews() {
        agentsContainer = (FrameLayout) findViewByIdExt(R.id.fl_agents);
        findViewByIdExt(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_school_scibing_communty);
    }

    @Override
    protected BaseListAdapter<SchoolScribingCommunityInfo> createAdapter() {
        return new SchoolScribingCommunityAdapter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void loadData() {
        // Offset paging: with 20 rows per page, page index 2 asks for rows starting at offset 40.
        int page = getPageIndex();
        int pageSize = 20;
        int startIndex = page * pageSize;
        // Retrofit's enqueue runs the call asynchronously; the reply comes back through
        // SchoolScibingCommuntyActivity$1.
        APIService.createService(NetApiService.class)
                .getSchoolScibingCommuntyList(schoolId,
                        MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId,
                        startIndex,
                        pageSize).enqueue(new SchoolScibingCommuntyActivity$1(this));

    }

    private void showCommunities(BaseResultDataInfo<SchoolScibingCommuntyLists> resultDataInfo) {
        List<SchoolScribingCommunityInfo> communityInfos = new ArrayList<>();

        // A null reply, missing data or an empty list all count as no more data: a toast is shown
        // and an empty list is passed to setListData.
        if (resultDataInfo == null ||
                resultDataInfo.data == null ||
                resultDataInfo.data.list == null ||
                resultDataInfo.data.list.size() <= 0) {
            ToastUtil.showToast(R.string.no_more_data);
        } else {
            communityInfos.addAll(resultDataInfo.data.list);
            // The agents fragment is placed again on every non-empty page, using the agent list
            // from the launching bundle rather than anything in the reply.
            showAgents(agents);
        }
        setListData(communityInfos);
    }

    @Override
    protected void onLoadResult(int adapterCount, SchoolScribingCommunityListResult result) {
    }

    @Override
    public Loader<SchoolScribingCommunityListResult> onCreateLoader(int id, Bundle args) {
        return null;
    }

    private void showAgents(List<HouseAgentInfo> agents) {
        if (agents != null) {
            Bundle agentsBundle = new Bundle();
            // The cast to Serializable throws if the list's class does not implement it.
            agentsBundle.putSerializable("school_detail_agent", (Serializable) agents);
            agentsBundle.putSerializable("smsContent", smsContent);
            showFragment(agentsContainer, agentsBundle, new SchoolAgentsFragment());
        } else {
            agentsContainer.setVisibility(View.GONE);
        }
    }

    protected void showFragment(FrameLayout layout, Bundle bundle, BaseFragment sub) {
        // Makes the container visible and sets bundle as sub's arguments before handing sub to
        // replaceFragment, so the arguments are in place when the fragment is created.
        layout.setVisibility(View.VISIBLE);
        sub.setArguments(bundle);
        replaceFragment(layout.getId(), sub, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes straight into getListData, and a null entry is skipped; the
        // next screen receives the community id and name plus this school's id.
        SchoolScribingCommunityInfo bean = getListData().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.community_id);
            bundle.putString("schoolId", schoolId);
            bundle.putString("name", bean.community_name);
            goToOthers(CommunitySellHouseListActivity.class, bundle);
        }
    }

}
