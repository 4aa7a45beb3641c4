/*
 * Requests the agent list from the network and shows it in a ListView, with a loading helper
 * covering the list until a response arrives. onCreate binds the views before setting up the
 * helper, which needs mLvAgent to be bound. Each onStart requests the list again, and the helper's
 * retry click calls the same loader. A successful response replaces the stored list and the
 * adapter. Item clicks open the tapped agent's detail page by its URL.
 */
package com.torneza.android.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torneza.android.R;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.bean.AgentListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.MyTitleBar.FrameLayoutAction;
import com.torneza.net.Service.NetApiService;

import java.util.List;

import retrofit2.Response;

public class MyAgentListActivity extends BaseActivity {

    @Bind(R.id.title_mine_agent)
    MyTitleBar mTitleBar;
    @Bind(R.id.lv_agent)
    ListView mLvAgent;

    LoadingHelper loadingHelper;

    /**
     * Set only by a successful, non-empty response; onItemClick indexes it by list position, which
     * matches because the adapter is given this same list.
     */
    List<AgentListBean.MyAgentBean> agents;

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_agent);
        // Must run before initTitleBar and initLoadingHelper, which both use the bound views.
        ButterKnife.bind(this);
        initTitleBar();
        initLoadingHelper();
        // The loading state covers the list until the first response; onStart, which follows
        // onCreate, starts the request.
        loadingHelper.showLoading();
    }

    @Override
    protected String getUICode() {
        return "profile/myagent";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity starts again, so the list is fetched again whenever the
        // screen returns to view.
        loadAgents();
    }

    private void initTitleBar() {
        mTitleBar.setTitle(UIUtils.getString(R.string.my_agent));
        mTitleBar.addAction(new FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
    }

    final void loadAgents() {
        APIService.createService(NetApiService.class)
                .getMyAgentList()
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<AgentListBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<AgentListBean> bean, Response<?> raw, Throwable t) {
                        super.onResponse(bean, raw, t);
                        // Loading is hidden in every outcome, then replaced by the list, the
                        // no-data state or the error state.
                        loadingHelper.hideLoading();
                        if (bean != null && bean.data != null) {
                            // Data with an empty or missing list counts as no data rather than as
                            // an error.
                            if (bean.data.getList() != null && bean.data.getList().size() > 0) {
                                agents = bean.data.getList();
                                // A new adapter on each load replaces any earlier one instead of
                                // updating it.
                                MyAgentListActivity$AgentListAdapter adapter = new MyAgentListActivity$AgentListAdapter(MyAgentListActivity.this);
                                adapter.setItems(agents);
                                mLvAgent.setAdapter(adapter);
                            } else {
                                loadingHelper.showNoData();
                            }
                        } else {
                            loadingHelper.showError();
                        }
                    }
                });
    }

    private void initLoadingHelper() {
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry click reuses the same request path as onStart.
                loadAgents();
            }
        }).attach(this, mLvAgent);
    }

    @OnItemClick(R.id.lv_agent)
    void onItemClick(int position) {
        // Opens the tapped agent's URL in the detail web view.
        AgentDetailWebViewActivity.open(this, agents.get(position).getUrl());
    }
}
