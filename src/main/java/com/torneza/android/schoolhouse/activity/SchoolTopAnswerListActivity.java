/*
 * Lists the answers for one school page by page, with an agents panel when the launching bundle
 * carries agents. loadData asks for pageSize rows at an offset derived from the page index.
 * SchoolTopAnswerListActivity$1 returns the reply to showAnswers, which sets the page count from
 * the reported total and fills the list.
 */
package com.torneza.android.schoolhouse.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.FrameLayout;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.schoolhouse.adapter.SchoolTopAnswerAdapter;
import com.torneza.android.schoolhouse.fragment.SchoolAgentsFragment;
import com.torneza.android.schoolhouse.model.SchoolDetailQABean;
import com.torneza.android.schoolhouse.model.SchoolDetailQAList;
import com.torneza.android.schoolhouse.model.SchoolDetailQAListResult;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *      学区房-学校问答列表界面
 */
public class SchoolTopAnswerListActivity extends BaseListActivity<SchoolDetailQABean, SchoolDetailQAListResult> {

    private List<HouseAgentInfo> agents;
    private String smsContent;

    private FrameLayout agentsContainer;
    private String schoolId;
    /**
     * Rows per request and the step between offsets: page index 3 starts at row 30.
     */
    private int pageSize = 10;

    // 供请求回调调用
    static void access$3200(SchoolTopAnswerListActivity activity, BaseResultDataInfo<SchoolDetailQAList> resultDataInfo) {
        activity.showAnswers(resultDataInfo);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        schoolId = bundle.getString("schoolId");
        smsContent = bundle.getString("smsContent");
        // Unchecked cast; a null value keeps the agents panel hidden once answers arrive.
        agents = (List<HouseAgentInfo>) bundle.getSerializable("school_detail_agent");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.layout_top_answer_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initViews();
    }

    private void initViews() {
        agentsContainer = (FrameLayout) findViewByIdExt(R.id.fl_agents);
        findViewByIdExt(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected BaseListAdapter<SchoolDetailQABean> createAdapter() {
        return new SchoolTopAnswerAdapter(this);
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
        int page = getPageIndex();
        int startIndex = page * pageSize;
        APIService.createService(NetApiService.class)
                .getSchoolTopAnswerList(schoolId, startIndex, pageSize)
                .enqueue(new SchoolTopAnswerListActivity$1(this));
    }

    private void showAnswers(BaseResultDataInfo<SchoolDetailQAList> resultDataInfo) {
        List<SchoolDetailQABean> answerList = new ArrayList<>();
        // Reset to zero first so an empty or failed reply reports zero pages; only a non-empty
        // reply sets the count from total_count through calculateTotalPages.
        setTotalPages(0);
        if (resultDataInfo == null ||
                resultDataInfo.data == null ||
                resultDataInfo.data.list == null ||
                resultDataInfo.data.list.size() <= 0) {
            // A null reply, missing data or an empty list counts as no more data: a toast is
            // shown, and an empty list is passed to setListData.
            ToastUtil.showToast(R.string.no_more_data);
        } else {
            setTotalPages(calculateTotalPages(resultDataInfo.data.total_count));
            answerList.addAll(resultDataInfo.data.list);
            // Shown again on each non-empty page, with the agents from the launching bundle.
            showAgents(agents);
        }
        setListData(answerList);
    }

    @Override
    protected void onLoadResult(int adapterCount, SchoolDetailQAListResult result) {

    }

    @Override
    public Loader<SchoolDetailQAListResult> onCreateLoader(int id, Bundle args) {
        return null;
    }

    private void showAgents(List<HouseAgentInfo> agents) {
        if (agents != null) {
            Bundle agentsBundle = new Bundle();
            // The cast throws if the list's class is not Serializable; smsContent is stored under
            // its own key for the fragment.
            agentsBundle.putSerializable("school_detail_agent", (Serializable) agents);
            agentsBundle.putSerializable("smsContent", smsContent);
            showFragment(agentsContainer, agentsBundle, new SchoolAgentsFragment());
        } else {
            agentsContainer.setVisibility(View.GONE);
        }
    }

    protected void showFragment(FrameLayout layout, Bundle bundle, BaseFragment sub) {
        // Arguments are set before the fragment is handed to replaceFragment, so they are in place
        // when it is created.
        layout.setVisibility(View.VISIBLE);
        sub.setArguments(bundle);
        replaceFragment(layout.getId(), sub, false);
    }
}
